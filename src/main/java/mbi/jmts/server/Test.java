/*
 * Empty public class with only a no-argument constructor.
 */
package mbi.jmts.server;

public class Test 
{

	public Test() 
	{
	}
}
