/*
 * A KeyedFile bound at construction to one member of a file in a library, defaulting to *FIRST,
 * with the first record format read from that file's description. checkAS400Text walks a record's
 * raw bytes field by field, runs each AS400Text field's bytes through Y.checkEBCDIC in place, and
 * stores the bytes back into the record.
 */
package mbi.jmts.cs;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400DataType;
import com.ibm.as400.access.AS400FileRecordDescription;
import com.ibm.as400.access.FieldDescription;
import com.ibm.as400.access.KeyedFile;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;

import mbi.jmts.server.Y;

public final class CSKeyFile extends KeyedFile
{
	public CSKeyFile( AS400 as400, String lib, String file ) throws Exception
	{
		this( as400, lib, file, "*FIRST" );
	}

	public CSKeyFile( AS400 as400, String lib, String file, String mbr ) throws Exception
	{
		this.setSystem( as400 );

		// The member path has the form /QSYS.LIB/L.LIB/F.FILE/M.MBR for lib L, file F and member
		// M, while the record description below reads the file path without the member.
		final QSYSObjectPathName		fileName	= new QSYSObjectPathName( lib, file, mbr, "MBR" );

		this.setPath( fileName.getPath() );

		final AS400FileRecordDescription	recordDescription	= new AS400FileRecordDescription( as400, new StringBuffer( "/QSYS.LIB/" ).append( lib ).append( ".LIB/" ).append( file ).append( ".FILE" ).toString() );

		// Only the first format is used, so a file with several formats is read with the first
		// one's layout.
		final RecordFormat	recordFormat	= recordDescription.retrieveRecordFormat()[0];

		this.setRecordFormat( recordFormat );
	}

	public Record checkAS400Text( Record rec ) throws Exception
	{
		if ( rec == null )
			return null;

		final	FieldDescription[]	fields	= rec.getRecordFormat().getFieldDescriptions();
		final	byte[]				data	= rec.getContents();
		final	int[]				len		= new int[fields.length];

		int		pos	= 0;

		for ( int i=0; i<fields.length; i++ )
			len[i] = fields[i].getLength();

		for ( int i=0; i<fields.length; i++ )
		{
			final	AS400DataType	type	= fields[i].getDataType();

			// Types are matched by exact class name, so a subclass of a listed type falls to the
			// last branch below.
			if ( (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400Text") )
			{
				byte[]	txt	= new byte[len[i]];
				int		k	= 0;

				for ( int j=pos; j<pos+len[i]; j++ )
					txt[k++] = data[j];

				txt = Y.checkEBCDIC( txt );

				k = 0;

				for ( int j=pos; j<pos+len[i]; j++ )
					data[j] = txt[k++];
			}

			// pos moves by each field's stored size. A type not listed here moves pos by its data type's byte length.
			if ( (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400Text")
					|| (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400ZonedDecimal")
					|| (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400ByteArray")				)
			{
				pos += len[i];
			}
			else if ( (type.getClass().getName()).trim().equals("com.ibm.as400.access.AS400PackedDecimal") )
			{
				// Packed decimal of n digits takes n/2+1 bytes: 7 digits step 4, 8 digits step 5.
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
