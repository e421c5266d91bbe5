/*
 * Runs a program in a library on an AS400 system through the toolbox ProgramCall. The no-argument
 * call runs it without parameters and returns whether it succeeded; call(DPCParameter) turns each
 * parameter into text, packed or zoned decimal bytes by its type code, runs the program, then
 * decodes every output buffer back into the same DPCParameter. In both, an IOException or
 * ConnectionDroppedException is reported to the listener, if any, and turned into false or null;
 * other exceptions propagate. The system, library and program must be set by constructor or
 * setters first.
 */
package mbi.jmts.cs;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400ZonedDecimal;
import com.ibm.as400.access.ConnectionDroppedException;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;

import java.io.IOException;
import java.math.BigDecimal;

import mbi.jmts.common.X;
import mbi.jmts.dpc.DPCParameter;
import mbi.jmts.server.Y;

public final class CSDPC
{
	private AS400			as400		= null;
	private String			_LIB		= null;
	private String			_PGM		= null;
	private ConnectionListener	listener_	= null;
	private ProgramCall		as400Pgm	= null;
	
	public CSDPC()
	{
	}

	public CSDPC( AS400 system, String lib, String pgm )
	{
		as400 = system;
		_LIB  = lib;
		_PGM  = pgm;
	}

	public boolean call() throws Exception
	{
		try
		{
			boolean returned = false;

			as400Pgm = new ProgramCall( as400 );

			// Builds the QSYS path, e.g. lib MYLIB and pgm INV give /QSYS.LIB/MYLIB.LIB/INV.PGM.
			String pgmName = new StringBuffer( "/QSYS.LIB/" ).append( _LIB ).append( ".LIB/" ).append( _PGM ).append( ".PGM" ).toString();

			as400Pgm.setProgram( pgmName );

			returned = as400Pgm.run();

			return returned;
		}
		catch ( Exception ex )
		{
			if ( ex instanceof IOException || ex instanceof ConnectionDroppedException )
			{
				if ( listener_ != null )
					listener_.disconnected( 2 );

				return false;
			}

			throw ex;
		}
	}

	public DPCParameter call( DPCParameter parm ) throws Exception
	{
		try
		{
			double[]			plen		= parm.getParmLens();
			short[]				types		= parm.getParmTypes();

			int					numOfParms	= types.length;

			Object[]			parmObj		= new Object[numOfParms];
			ProgramParameter[]	parmList	= new ProgramParameter[numOfParms];

			boolean returned = false;

			as400Pgm = new ProgramCall( as400 );

			for (int i=0; i<numOfParms; i++)
			{
				// Each length packs digits and scale into one double: 7.2 gives length 7 and, from
				// the text after the dot, scale 2; a whole number such as 9.0 gives scale 0.
				int 	length=(int)plen[i];
				String	lenText=Double.toString(plen[i]);
				int 	scale=Integer.parseInt(X.getToken(lenText, 2, "."));

				switch (types[i])
				{
				case 1:
					AS400Text pText = new AS400Text(length);

					parmObj[i]=pText;


					try
					{
						parmList[i] = new ProgramParameter( pText.toBytes( parm.getStringParm(i) ), pText.getByteLength() );
					}
					catch ( Exception ex )
					{
						// When direct conversion throws, the string is converted into a buffer 20
						// bytes longer than its default-charset byte count and only the first
						// length bytes are kept, so a 15-byte string for a length of 10 is cut to
						// its first 10 bytes.
						AS400Text	 pTexts = new AS400Text( parm.getStringParm(i).getBytes().length+20 );
						byte[]		bins   = pTexts.toBytes( parm.getStringParm(i) );
						byte[]		bouts  = new byte[length];

						for ( int j=0; j<length; j++ )
							bouts[j] = bins[j];

						parmList[i] = new ProgramParameter( Y.checkEBCDIC( bouts ), pText.getByteLength() );
					}
					break;
					
				case 2:
					AS400PackedDecimal pPack = new AS400PackedDecimal(length, scale);

					parmObj[i]=pPack;
					parmList[i] = new ProgramParameter( pPack.toBytes( parm.getBigDecimalParm(i) ), pPack.getByteLength() );
					break;
				case 3:
					AS400ZonedDecimal pZone = new AS400ZonedDecimal(length, scale);

					parmObj[i]=pZone;
					parmList[i] = new ProgramParameter( pZone.toBytes( parm.getBigDecimalParm(i) ), pZone.getByteLength() );
					break;
				}
			}


			String pgmName = new StringBuffer( "/QSYS.LIB/" ).append( _LIB ).append( ".LIB/" ).append( _PGM ).append( ".PGM" ).toString();

			as400Pgm.setProgram( pgmName, parmList );

			returned = as400Pgm.run();

			// On success each buffer is decoded by its type; a decode failure stores an empty
			// string or zero instead, keeping the original type code and length. A run that
			// returns false makes the method return null.
			if ( returned == true )
			{
				AS400Text			pText  = null;
				AS400PackedDecimal	pPack  = null;
				AS400ZonedDecimal	pZone  = null;

				for(int i=0; i<numOfParms; i++)
				{
					switch (types[i])
					{
						case 1:

							try
							{
								pText=(AS400Text)parmObj[i];
								parm.setParm(i,(String)pText.toObject(Y.checkEBCDIC(parmList[i].getOutputData())), types[i], plen[i]);
							}
							catch ( Exception ex )
							{
								parm.setParm(i,"", types[i], plen[i]);
							}
							
							break;
						case 2:
							try
							{
								pPack=(AS400PackedDecimal)parmObj[i];
								parm.setParm(i,(BigDecimal)pPack.toObject(parmList[i].getOutputData(), 0), types[i], plen[i]);
							}
							catch ( Exception ex )
							{
								parm.setParm(i,new BigDecimal( 0.0 ) ,types[i], plen[i]);
							}
							break;
						case 3:
							try
							{
								pZone=(AS400ZonedDecimal)parmObj[i];
								parm.setParm(i,(BigDecimal)pZone.toObject(parmList[i].getOutputData(), 0), types[i], plen[i]);
							}
							catch ( Exception ex )
							{
								parm.setParm(i,new BigDecimal( 0.0 ), types[i], plen[i]);
							}
							break;
					}
				}
			}
			else
			{
				parm=null;
			}
			
			return parm;
		}
		catch ( Exception ex )
		{
			if ( ex instanceof IOException || ex instanceof ConnectionDroppedException )
			{
				if ( listener_ != null )
					listener_.disconnected( 2 );

				return null;
			}

			throw ex;
		}
	}

	public void setConnectionListener( ConnectionListener listener )
	{
		listener_ = listener;
	}

	public void setPgm( String lib, String pgm )
	{
		_LIB = lib;
		_PGM = pgm;
	}

	public void setSystem( AS400 system )
	{
		as400 = system;
	}
}
