/*
 * Wraps one client socket for a named user (Guest when null) and lets threads take turns on it.
 * The constructor only opens the socket; m_input and m_output are never set in this class, so
 * isConnected reports false until other code assigns them. acquire and release form a first-come
 * lock over the shared lock monitor, acquired flag and pool queue, and isConnected runs its check
 * between them. build_faststream adds zlib streams once; each message is then written through
 * getDeflater and ended with deflated, and read through getInflater.
 */
package mbi.jmts.common;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class AbstractSession
{
	protected Socket		m_socket		= null;
	protected OutputStream	m_output		= null;
	protected InputStream	m_input			= null;
	protected String		m_user			= null;

	private JmTSSessionMonitor	m_monitor	= null;

	private boolean			_DBG			= false;
	private Deflater		m_deflater		= null;
	private DeflaterOutputStream	m_deflateStream	= null;

	private Inflater		m_inflater		= null;
	private InflaterInputStream		m_inflateStream	= null;

	/**
	 * Empty array used only as the monitor for acquire and release; acquired is true while one
	 * thread holds the session, and pool lists waiting threads in arrival order, head first.
	 */
	private int[]			lock			= new int[0];
	private boolean			acquired		= false;
	private Vector			pool			= new Vector();

	public AbstractSession( String user, String ip, int port, boolean dbg ) throws Exception
	{
		int  waitTime  =  3;

		// Up to three connect attempts 100 ms apart: waitTime goes from 3 to 2, 2 to 1 and 1 to 0
		// across them, and the third failure rethrows its exception.
		while ( waitTime-- > 0 ) {
			try {
				m_socket = new Socket( ip, port );
			} catch ( Exception ex ) {
				if ( waitTime < 1 ) throw ex;
				else Thread.sleep( 100 );

				continue;
			}

			break;
		}
		
		m_user = (user == null) ? "Guest" : user;

		_DBG = dbg;
	}

	public void acquire()
	{
		Thread	thread	=  Thread.currentThread();

		synchronized( lock )
		{
			// A thread not yet queued appends itself and waits. On waking it goes ahead only if it
			// is at the head and nobody holds the session; otherwise it passes the single notify
			// on to another waiter, so the wakeup from release travels until the head gets it. Not
			// reentrant: a holder that calls acquire again, even through isConnected, blocks.
			while ( acquired || pool.size() > 0 )
			{
				if ( pool.contains( thread ) )
				{
					if ( pool.elementAt( 0 ).equals( thread ) && !acquired )
					{
						pool.removeElement( thread );

						break;
					}
					else
						lock.notify();
				}
				else pool.addElement( thread );

				try { lock.wait(); }
				catch ( Exception ex ) { System.out.println( ex ); }
			}

			acquired = true;
		}
	}

	/**
	 * The streams are created once. Later calls keep the first in/out pair, even if other streams
	 * are passed. Both use 64 KB buffers and zlib-wrapped data (nowrap false). The input must support
	 * mark/reset: each fill marks where it starts, and once a compressed stream ends the bytes read
	 * past it are put back, so a block or reply sent right behind it is not lost.
	 */
	protected final void build_faststream( InputStream in, OutputStream out ) throws Exception
	{
		if ( m_deflater == null )
			m_deflater = new Deflater( Deflater.BEST_COMPRESSION, false );

		if ( m_deflateStream == null )
			m_deflateStream = new DeflaterOutputStream( out, m_deflater, 65536 );

		if ( m_inflater == null )
			m_inflater = new Inflater( false );

		if ( m_inflateStream == null )
			m_inflateStream = new InflaterInputStream( in, m_inflater, 65536 )
			{
				protected void fill() throws IOException { in.mark( buf.length ); super.fill(); }

				public int read( byte[] b, int off, int n ) throws IOException
				{
					int r = super.read( b, off, n );
					// Example: a fill read len 1000 bytes and the stream's end left 300 unused, so
					// resetting to the mark and skipping 700 leaves in at those 300 bytes, and
					// clearing the inflater's input keeps them from being used twice.
					if ( inf.finished() && inf.getRemaining() > 0 ) { in.reset(); in.skip( len - inf.getRemaining() ); inf.setInput( buf, 0, 0 ); }
					return r;
				}
			};
	}

	public void closeSession()
	{
		try { m_output.close(); }	catch ( Throwable t ) {}
		m_output = null;
		
		try { m_input.close(); }	catch ( Throwable t ) {}
		m_input = null;

		try { m_socket.close(); }	catch ( Throwable t ) {}
		m_socket = null;

		try { m_deflater.end(); }	catch ( Throwable t ) {}
		m_deflater = null;
		m_deflateStream = null;

		try { m_inflater.end(); }	catch ( Throwable t ) {}
		m_inflater = null;
		m_inflateStream = null;
	}

	protected void deflated() throws IOException
	{
		if ( m_deflateStream != null )
			m_deflateStream.finish();
	}

	protected final DataOutputStream getDeflater()
	{
		if ( m_deflateStream == null )
			return null;
		else
		{
			// Resetting here makes every returned stream start a fresh zlib stream.
			m_deflater.reset();

			return new DataOutputStream( m_deflateStream );
		}
	}

	protected final DataInputStream getInflater()
	{
		if ( m_inflateStream == null )
			return null;
		else
		{
			m_inflater.reset();

			return new DataInputStream( m_inflateStream );
		}
	}

	public final JmTSSessionMonitor getSessionMonitor()
	{
		return m_monitor;
	}

	public boolean isConnected()
	{
		acquire();

		try
		{
			return m_socket == null || m_output == null || m_input == null ? false : true;
		}
		finally
		{
			release();
		}
	}

	public final boolean isDebug()
	{
		return _DBG;
	}

	public void release()
	{
		synchronized( lock )
		{
			acquired = false;

			if ( pool.size() > 0 )
				lock.notify();
			else
				lock.notifyAll();
		}
	}

	public final void removeSessionMonitor()
	{
		m_monitor = null;
	}

	public final void setSessionMonitor( JmTSSessionMonitor monitor )
	{
		m_monitor = monitor;
	}
}
