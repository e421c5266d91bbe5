/*
 * Loads classes by name: it first asks the system loader for the name prefixed with classPath as a
 * package, then reads a .class file under classPath and defines the class itself. Classes it
 * defines are cached so that repeated requests return the same Class object.
 */
package mbi.jmts.server;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * 
 * ClassLoader를 구현합니다.
 *
 */
public final class JPClassLoader extends ClassLoader
{
	/**
	 * Holds only classes this loader defined; classes found by the system loader are not stored.
	 */
	Hashtable hCache = null;
	String classPath = null;
	
	protected JPClassLoader()
	{
		hCache = new Hashtable();
		classPath = null;	
	}
	
	protected JPClassLoader(String cPath)
	{
		hCache = new Hashtable();
		classPath = cPath;
	}
	
	/* 
	 * @see java.lang.ClassLoader#loadClass(java.lang.String, boolean)
	 */
	public synchronized Class loadClass(final String className, final boolean resolve ) throws ClassNotFoundException
	{
		Class clazz = (Class) hCache.get(className);

		if ( clazz == null )
		{
			try
			{
				// For example, classPath app with class name Foo asks for app.Foo.
				clazz = findSystemClass(classPath == null ? className : new StringBuffer(String.valueOf(classPath)).append(".").append(className).toString());
			}
			catch ( ClassNotFoundException e )
			{
				clazz = null;
			}

			if ( clazz == null )
			{
				byte[] data = loadClassData(className);
	
				// If the file cannot be read, the bare name goes to the system loader, which
				// throws ClassNotFoundException if that lookup also fails.
				if ( data == null )	return findSystemClass(className);
				
				clazz = defineClass(className, data, 0, data.length);
				hCache.put( className, clazz );
			}
		}

		if ( resolve )	resolveClass( clazz );
		
		return clazz;

	} // end of loadClass 

	/**
	 * 
	 * 클래스 파일을 읽습니다.
	 * @param className
	 * @return 읽은 바이트 배열, 실패 시 null
	 */
	private byte[] loadClassData( String className )
	{
		String path = null;

		className = className.replace('.',File.separatorChar);
		className = className.replace('/',File.separatorChar);
		// classPath is used as a raw prefix with no separator added; for example, classes/ with
		// a.b.C gives classes/a/b/C.class.
		path = new StringBuffer(String.valueOf(classPath)).append(className).append(".class").toString();

		FileInputStream fis = null;

		try
		{
			fis = new FileInputStream(path);
			BufferedInputStream bis = new BufferedInputStream(fis);
	
			// The array is sized from available(), and the loop then fills it one byte at a time.
			int cnt = fis.available();
			byte[] data = new byte[cnt];
	
			for (int i=0;i<cnt;i++) data[i] = (byte) bis.read();
	
			fis.close();

			return data;
		}
		catch ( IOException e ) 
		{
            System.out.println(new StringBuffer().append("Error -- ").append(e.toString()).toString());
		}
		finally
		{
			if ( fis != null )
			{
				try
				{
					fis.close();
				}
				catch ( IOException e )
				{
				}
			}
		}
		return null;
	}

} // end of mbi.jmts.server.JPClassLoader
