/*
 * Shared settings and string helpers. _PATH and _SEP are read from system properties once when the
 * class loads, and they and SOCKET_TIMEOUT are public and not final, so any code can change them.
 * The int constants are operation codes grouped by the prefixes DDM, JDBC and SPL; values repeat
 * across groups (DDM_delete, JDBC_Statement and SPL_getSpoolList are all 1), so a code only has
 * meaning together with its group. a2k and k2a convert between KSC5601 text and strings holding
 * one byte per char.
 */
package mbi.jmts.common;

import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

public final class X
{
	public static String	_PATH          	= System.getProperty( "user.dir" );
	public static String	_SEP           	= System.getProperty( "file.separator" );

	public static int   SOCKET_TIMEOUT	= 600000;

	public static final int	DDM_FileMethod			= 0;
	public static final int	DDM_KeyFileMethod		= 1;
	public static final int	DDM_SeqFileMethod		= 2;

	public static final int DDM_getFile				= 0;
	public static final int DDM_delete				= 1;
	public static final int DDM_deleteMember		= 2;
	public static final int DDM_open				= 3;
	public static final int DDM_close				= 4;
	public static final int DDM_lock				= 5;
	public static final int DDM_releaseExplicitLocks= 6;
	public static final int DDM_startCommitmentControl	= 7;
	public static final int DDM_endCommitmentControl	= 8;
	public static final int DDM_rollback				= 9;
	public static final int DDM_commit					= 10;

	public static final int DDM_isOpen						= 11;
	public static final int DDM_isReadOnly					= 12;
	public static final int DDM_isReadWrite					= 13;
	public static final int DDM_isWriteOnly					= 14;

	public static final int DDM_positionCursor				= 100;
	public static final int DDM_positionCursorAfter			= 101;
	public static final int DDM_positionCursorBefore		= 102;
	public static final int DDM_positionCursorToFirst		= 103;
	public static final int DDM_positionCursorToLast		= 104;
	public static final int DDM_positionCursorToNext		= 105;
	public static final int DDM_positionCursorToPrevious	= 106;

	public static final int DDM_read						= 201;
	public static final int DDM_readFirst					= 202;
	public static final int DDM_readLast					= 203;
	public static final int DDM_readNext					= 204;
	public static final int DDM_readPrevious				= 205;
	public static final int DDM_readAfter					= 206;
	public static final int DDM_readBefore					= 207;
	public static final int DDM_readNextEqual				= 208;
	public static final int DDM_readPreviousEqual			= 209;

	public static final int DDM_readAll						= 300;
	public static final int DDM_readAllOpen					= 301;
	public static final int DDM_readn						= 302;
	public static final int DDM_readPreviousn				= 303;

	public static final int DDM_update						= 400;
	public static final int DDM_write						= 401;
	public static final int DDM_writen						= 402;
	public static final int DDM_deleteCurrentRecord			= 403;
	public static final int DDM_deleteRecord				= 404;


	public static final int JDBC_Statement					= 1;
	public static final int JDBC_PreparedStatement			= 2;
	public static final int JDBC_CallableStatement			= 3;
	public static final int JDBC_DatabaseMetaData			= 4;
	public static final int JDBC_ResultSetMetaData			= 5;
	public static final int JDBC_Connection					= 6;
	public static final int JDBC_ResultSet					= 7;

	public static final int JDBC_createStatement			= 101;
	public static final int JDBC_createPreparedStmt			= 102;
	public static final int JDBC_createCallableStmt			= 103;
	public static final int JDBC_execute					= 104;
	public static final int JDBC_executeQuery				= 105;
	public static final int JDBC_executeUpdate				= 106;
	public static final int JDBC_close						= 107;
	public static final int JDBC_setAutoCommit				= 108;
	public static final int JDBC_getAutoCommit				= 109;
	public static final int JDBC_commit						= 110;
	public static final int JDBC_rollback					= 111;
	public static final int JDBC_setReadOnly				= 112;
	public static final int JDBC_isReadOnly					= 113;

	public static final int JDBC_next						= 701;

	public static final int	SPL_getSpoolList				= 1;
	public static final int	SPL_getAttribute				= 2;
	public static final int	SPL_setAttribute				= 3;
	public static final int	SPL_runSpoolAction				= 4;

	public static final int	SPL_deleteSpool					= 400;
	public static final int	SPL_holdSpool					= 401;
	public static final int	SPL_releaseSpool				= 402;
	public static final int	SPL_getSpoolData				= 403;

	/**
	 * Takes the string's ISO-8859-1 bytes, one per char (chars above 255 become '?'), and decodes
	 * them as KSC5601, so two chars holding one KSC5601 byte pair become one char. Null input
	 * gives an empty string; an unsupported charset prints the error and returns null.
	 */
	public static final String a2k( String src )
	{
		String target = null;
		
		try
		{
			if ( src != null )	target = new String( src.getBytes( "8859_1" ), "KSC5601" );
			else				target = "";
		}
		catch ( UnsupportedEncodingException e )
		{
			System.err.println( e.toString() );

			target = null;
		}

		return target;
	}

	/**
	 * offset is 1-based: getToken("12.5", 2, ".") trims and returns "5". Runs of delimiters count
	 * as one, an offset of 0 or less returns null, and so does an offset past the last token.
	 */
	public static final String getToken(String text, int offset, String delimiter)
	{

		String token = null;

		StringTokenizer st = new StringTokenizer(text, delimiter);

		for (int i = 0;i < offset;i++ )
		{
			if ( st.hasMoreTokens() )
				token = st.nextToken().trim();
			else return null;
		}

		return token;
	}

	/**
	 * Encodes the string as KSC5601 and reads each byte back as one ISO-8859-1 char, so every byte
	 * survives as a char from 0 to 255 and a2k turns the result back into the original for text
	 * KSC5601 can encode. Null gives an empty string; an unsupported charset gives null.
	 */
	public static final String k2a( String src )
	{
		String	target = null;

		try
		{
			if ( src != null )	target = new String( src.getBytes( "KSC5601" ), "8859_1" );
			else				target = "";
		}
		catch ( UnsupportedEncodingException e )
		{
			System.err.println( e.toString() );

			target = null;
		}

		return target;
	}
}
