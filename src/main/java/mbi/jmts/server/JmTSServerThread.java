/*
 * Abstract base that runs a subclass's run() on its own maximum-priority thread and keeps a Vector
 * of client threads, guarded by locking on that Vector. Adding a client starts it and removing one
 * stops it. stop() clears the alive flag, stops every client and then the owning thread. The
 * controller field is static, so every subclass instance shares one.
 */
package mbi.jmts.server;

import java.util.Vector;

public abstract class JmTSServerThread	implements Runnable
{
	public JmTSServerThread () throws Exception{}
	
	protected static ServerController m_controller = null;
	private Thread m_thread = null;
	private Vector m_client = new Vector();
    private boolean m_isAlive;
	
	public final boolean addClient(JmTSClientThread client){
		try{
			synchronized(m_client){
				// The same client object is rejected with false and is not started a second time.
				if (!(m_client.isEmpty()) && m_client.indexOf(client) >= 0)
					return false;
			
				m_client.addElement(client);	
				client.start();
				return true;
			}
		}
		catch(Throwable e){
			// If starting throws, the client is removed again and stopped, and false is returned.
			removeClient(client);
			return false;
		}
	}
	public JmTSClientThread getClient(int index){
		try{
			synchronized(m_client){
				if (m_client.isEmpty() || index >= m_client.size())
					return null;
			
				return (JmTSClientThread)m_client.elementAt(index);
			}
		}
		catch(Throwable e){
			return null;     
		}
	}
	public final int getClientCount(){
		synchronized(m_client){
			return m_client.size();
		}
	}
	public abstract String getIP();
	protected final synchronized Thread getThread(){
		return m_thread;
	}
	/**
	 * True only while the flag set by start() is still set and the thread itself is running.
	 */
	public final boolean isAlive(){
		Thread thread = m_thread;
		if (thread == null) return false;

		synchronized(thread){
			return m_isAlive && thread.isAlive();
		}
	}
	public final synchronized void removeClient(int index){
		JmTSClientThread client = getClient(index);
		if (client == null)return;

		removeClient(client);
	}
	public final void removeClient(JmTSClientThread client){
		try{
			synchronized(m_client){
				if(!m_client.removeElement(client)) return;
			}
		
			synchronized(client){
				client.stop();
			}
		}
		catch(Throwable e){}
	}
	public abstract void run();
	protected final void start(){
		if (m_thread != null) return;

		try{
			System.gc();
			m_thread = new Thread(this);
			m_isAlive = true;
			m_thread.setPriority(Thread.MAX_PRIORITY);
			m_thread.start();
		} 
		catch(Throwable e) {
			m_isAlive = false;
			m_thread = null;
        }
	}
	protected synchronized void stop(){
		m_isAlive = false;
		int clients = getClientCount();
		// Always removes index 0, because each removal shifts the rest down; with 3 clients, the
		// loop removes the first element three times.
		for(int i=0; i<clients; i++) 
			removeClient(0);
	
		System.gc();
		if (m_thread == null) return;
		
		synchronized(m_thread){
			try{m_thread.stop();}
			catch (Throwable e){}
			m_thread = null;
		}
	}
}
