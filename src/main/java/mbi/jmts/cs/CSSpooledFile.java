/*
 * A SpooledFile that keeps its AS400 so getSpoolData can have CSSpooledFileData fetch the file's
 * page text as a String array by name, number and job.
 */
package mbi.jmts.cs;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.SpooledFile;

public final class CSSpooledFile extends SpooledFile
{
	private	AS400	m_as400	= null;

	public CSSpooledFile( AS400 as400, String name, int number, String jobName, String jobUser, String jobNumber )
	{
		super( as400, name, number, jobName, jobUser, jobNumber );

		m_as400	= as400;
	}

	public	String[]	getSpoolData()
	{
		return getSpoolData( 1, 32767, false );
	}

	public	String[]	getSpoolData( int startPageNumber, int endPageNumber, boolean sepPage )
	{
		try
		{
			// Pages 1 to 32767 is the no-argument default; a start after the end, or any
			// exception, which is printed, returns null.
			if ( startPageNumber > endPageNumber )
				return null;

			final	CSSpooledFileData	splData	= new CSSpooledFileData( m_as400 );

			return	splData.getSpoolData( this.getName(), this.getNumber(), this.getJobName(), this.getJobUser(), this.getJobNumber(), this.getFloatAttribute( 78 ), startPageNumber, endPageNumber, sepPage );
		}
		catch ( Exception ex )
		{
			System.out.println( ex.toString() );

			return null;
		}
	}
}
