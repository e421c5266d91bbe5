/*
 * Keeps a static table of server definitions read once from the JmTS.spf profile, with one client
 * counter and one lock object per entry. Entries use 1-based indexes in findSvrIndex, getScript
 * and findSvrName, while the counter and lock arrays are 0-based, so callers subtract one.
 * loadServerScript must run before the lookups, which use the table and arrays it creates.
 * getServerInstance builds a server object from an entry by reflection.
 */
package mbi.jmts.server;

import java.awt.Color;
import java.net.ServerSocket;
import java.util.StringTokenizer;
import java.util.Vector;

import mbi.jmts.common.X;
import mbi.util.profile.Profiler;

public final class ServerEnvironments {
 protected static long[] m_counter=null;
 protected static Object[] _lck=null;
 private static Vector m_scriptor=null;
/**
 * Adds or removes one client for the named server and never lets a count drop below zero, so
 * decrementing from 0 leaves 0. An unknown name throws.
 */
public static final void changeValue(String svrName,boolean isInc) throws Exception {
   int index=findSvrIndex(svrName)-1;
   if(index<0) throw new Exception( "Server was not defined.");
   synchronized(_lck[index]) {
    m_counter[index]+=isInc ? 1L:-1L ;
	if (m_counter[index] < 0) m_counter[index] = 0;
   }  
}
/**
 * Compares names ignoring case and returns the first match's 1-based position, or -1 when nothing
 * matches or the table is not loaded.
 */
public static final int findSvrIndex (String svrName) {
  try {
   synchronized(m_scriptor) {
   for(int i=0;i<m_scriptor.size();i++) {
    ServerDescriptor script=(ServerDescriptor)m_scriptor.elementAt(i);
	synchronized(script) {  
	 if(script.m_name.equalsIgnoreCase(svrName)) return i+1;
	}
   }
   }
  }
  catch(Throwable ex) {
  }
 return -1;
}
public static final String findSvrName (int index) {
 try {
	synchronized(m_scriptor) {
	 return ((ServerDescriptor)m_scriptor.elementAt(index-1)).m_name;	
	}
 }
 catch(Throwable ex) {
 }
 return null;
}
public static final long getCount(String svrName) throws Exception {
   int index=findSvrIndex(svrName)-1;
   if (index<0) throw new Exception( "Server was not defined.");
   synchronized(_lck[index]) {
    return m_counter[index];	
   }
}
public static final ServerDescriptor getScript(int index) {
 try {
	synchronized(m_scriptor) {
	 return (ServerDescriptor)m_scriptor.elementAt(index-1);	
	}
 }
 catch(Throwable ex) {
 }
 return null;
}
public static final int getScriptCount() {
  synchronized(m_scriptor) {
   return m_scriptor.size();
  } 
}
/**
 * Loads the class named by the entry and calls its constructor taking a ServerSocket, plus an int
 * count when the entry's parameter number is above 1. Any failure, from a missing class to a
 * missing constructor, yields null.
 */
public static final JmTSServerThread getServerInstance(int type,ServerSocket socket,int count) {
  try {
   ServerDescriptor script=getScript(type);
   if (script!=null) {
    synchronized(script) {
     Class cls=Class.forName(script.m_cls);
	 if (cls!=null) {
      Class[] parmCls=new Class[script.m_parm];
      Object[] parmObj=new Object[script.m_parm];
      parmCls[0]=serverSocketClass != null ? serverSocketClass : (serverSocketClass = Class.forName("java.net.ServerSocket"));
	  parmObj[0]=socket;
      if(script.m_parm>1) {
       parmCls[1]=Integer.TYPE;
	   parmObj[1]=new Integer(count);
	  }
      return (JmTSServerThread)cls.getConstructor(parmCls).newInstance(parmObj);
     }
    }
   }
   }
   catch(Throwable ex) {
  }
 return null;
}
/**
 * Reads sections mbi1, mbi2 and so on until one has no alias. Each section needs load as
 * class,paramCount, so load=a.b.Server,2 gives class a.b.Server and 2 parameters. A second call
 * returns at once and keeps the first table.
 */
public static final void loadServerScript() throws Throwable {
 if(m_scriptor!=null) return;
 m_scriptor=new Vector();
 Profiler profile=new Profiler(X._PATH+X._SEP+"JmTS.spf");  
 String key;
 String pfl;
 StringTokenizer token;
 ServerDescriptor script;
 for(int i=1;true;i++){
   key="mbi"+String.valueOf(i);
   if((pfl=profile.getString(key,"alias",null))==null) break;
   script= new ServerDescriptor();
   script.m_name=pfl;
   if ((pfl=profile.getString(key,"load",null))==null) throw new Exception( "Server Class was not defined.");   
   token=new StringTokenizer(pfl, ",");
   if (token.countTokens()!=2) throw new Exception( "Invalid Server Class Format !");
   script.m_cls=token.nextToken().trim();
   if (script.m_cls.length()==0) throw new Exception("Empty Server Class !");
   try {
     script.m_parm=Integer.parseInt(token.nextToken().trim());
   }
   catch(Exception ex) {
	throw new Exception("Invaild Server Class Parameters !");
   }
   // The default key must have exactly two comma parts or it is ignored; a non-numeric part falls
   // back, so 8000,x gives port 8000 and count 1.
   if((pfl=profile.getString(key,"default",null))!=null) {
    token=new StringTokenizer(pfl, ",");
	if(token.countTokens()==2) {
     try {
      script.m_port=Integer.parseInt(token.nextToken().trim());
	 }
     catch(Exception ex) {
	  script.m_port=0;
	 }
     try {
      script.m_cnt =Integer.parseInt(token.nextToken().trim());
	 }
     catch(Exception ex) {
	  script.m_cnt=1;
	 }
   }
   }
   if ((pfl=profile.getString(key,"color",null))!= null) {
    script.m_color=Color.decode(pfl);
   }
   if ((pfl=profile.getString(key,"selfend",null))!=null) {
    // These flags are true only for the text true in any case; any other text gives false.
    script.m_selfend=(new Boolean(pfl)).booleanValue();
   }   
   if ((pfl=profile.getString(key,"rmtchk",null))!=null) {
    script.m_supportCheck=(new Boolean(pfl)).booleanValue();
   } 
   if ((pfl=profile.getString(key,"onlyone",null))!=null) {
    script.m_onlyOne=(new Boolean(pfl)).booleanValue();
   } 
   m_scriptor.addElement(script);
 }
 setupCount();
}
/**
 * Sizes counters and locks to the entry count; all counters start at zero.
 */
private static void setupCount() {
 synchronized(m_scriptor) {
 	m_counter=new long[m_scriptor.size()];
 	_lck =new Object[m_scriptor.size()];
 }
 for(int i=0;i<_lck.length;i++) _lck[i]=new Object();
}
 /**
  * Filled on first use by getServerInstance and reused after that.
  */
 static Class serverSocketClass;	
}
