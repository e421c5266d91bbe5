/*
 * A SequentialFile opened on one member (*FIRST unless given) of a file in a library, laid out by
 * the first record format in the file's description. checkAS400Text recomputes each field's byte
 * offset in a record's contents, passes the bytes of every AS400Text field through Y.checkEBCDIC
 * and copies the result over the same range, then sets the edited bytes back on the record.
 */
package mbi.jmts.cs;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400DataType;
import com.ibm.as400.access.AS400FileRecordDescription;
import com.ibm.as400.access.FieldDescription;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;
import com.ibm.as400.access.SequentialFile;

import mbi.jmts.server.Y;

public final class CSSeqFile extends SequentialFile
{
	public CSSeqFile( AS400 as400, String lib, String file ) throws Exception
	{
		this( as400, lib, file, "*FIRST" );
	}

	public CSSeqFile( AS400 as400, String lib, String file, String mbr ) throws Exception
	{
		this.setSystem( as400 );

		// For lib L, file F and member M the path is /QSYS.LIB/L.LIB/F.FILE/M.MBR; the format
		// below is read from the file path alone, without the member.
		final QSYSObjectPathName		fileName	= new QSYSObjectPathName( lib, file, mbr, "MBR" );

		this.setPath( fileName.getPath() );

		final AS400FileRecordDescription	recordDescription	= new AS400FileRecordDescription( as400, new StringBuffer( "/QSYS.LIB/" ).append( lib ).append( ".LIB/" ).append( file ).append( ".FILE" ).toString() );

		final RecordFormat	recordFormat	= recordDescription.retrieveRecordFormat()[0];

		this.setRecordFormat( recordFormat );
	}

	public Record checkAS400Text( Record rec ) throws Exception
	{
		// A null record comes back as null with no other work.
		if ( rec == null )
			return null;

		final  FieldDescription[]  fields  =  rec.getRecordFormat().getFieldDescriptions();
		final  byte[]              data    =  rec.getContents();
		// len holds each field's declared length; for text and zoned fields that is also its byte
		// count, but packed fields store fewer bytes.
		final  int[]               len     =  new int[fields.length];

		int    pos  =  0;

		for ( int i=0; i<fields.length; i++ )
			len[i] = fields[i].getLength();

		for ( int i=0; i<fields.length; i++ )
		{
			final  AS400DataType  type  =  fields[i].getDataType();

			if ( (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400Text") )
			{
				byte[]  txt  =  new byte[len[i]];
				int     k    =  0;

				for ( int j=pos; j<pos+len[i]; j++ )
					txt[k++] = data[j];

				// The copy back reads len[i] bytes from this result.
				txt = Y.checkEBCDIC( txt );

				k = 0;

				for ( int j=pos; j<pos+len[i]; j++ )
					data[j] = txt[k++];
			}

			// Each branch adds the field's byte size to pos. Any other data type adds its own byte length.
			if ( (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400Text")
					|| (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400ZonedDecimal")
					|| (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400ByteArray")				)
			{
				pos += len[i];
			}
			else if ( (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400PackedDecimal") )
			{
				// n packed digits fill n/2+1 bytes, e.g. 5 digits take 3 bytes and 6 digits take
				// 4.
				pos += len[i]/2+1;
			}
			else if ( (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400Bin2")
						|| (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400UnsignedBin2") )
			{
				pos += 2;
			}
			else if ( (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400Bin4")
						|| (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400UnsignedBin4") )
			{
				pos += 4;
			}
			else if ( (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400Float8") )
			{
				pos += 8;
			}
			else
			{
				pos += type.getByteLength();
			}
		}

		rec.setContents( data );

		return rec;
	}
}
