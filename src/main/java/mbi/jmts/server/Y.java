package mbi.jmts.server;

//--------------------------------------------------------
//	Check and clean up an EBCDIC buffer before
//	converting from EBCDIC to JAVA Unicode.
//--------------------------------------------------------

public final class Y
{
	public static final byte[] checkEBCDIC( byte[] ebc ) { return checkEBCDIC( ebc, false ) ; }
	/**
	 * Works in place on ebc and returns the same array; 0x0e is SO, 0x0f is SI, 0x40 is space.
	 */
	public static final byte[] checkEBCDIC( byte[] ebc, boolean spool )
	{
		boolean DBCS_ON	= false ;
		int	beginDBCS	= 0 ;
		int	beginSBCS	= 0 ;

		for( int i = 0; i < ebc.length; i++ )
		{
			switch( ebc[ i ] )
			{
			// A second SO inside an open run blanks the earlier SO and the bytes after it.
			case 0x0e:
				if( DBCS_ON )
					for( int j = beginDBCS; j < i; j++ )
						ebc[ j ] = ( byte ) 0x40 ;

				DBCS_ON	= true ;
				beginDBCS	= i ;
				break ;

			// SI with no open run blanks everything since the end of the last run, this SI
			// included.
			case 0x0f:
				if( !DBCS_ON )
				{
					// spaces both before and after SI 
					for( int j = beginSBCS; j <= i; j++ )
						ebc[ j ] = ( byte ) 0x40 ;
					break ;
				}

				DBCS_ON	= false ;
				beginSBCS	= i + 1	;

				if( spool )
					verifyString( ebc, beginDBCS, i ) ;

				break ;				
			}
		}

		if( DBCS_ON )
		{
			// With SO at 4 and length 9, k is 7: SI at 7, space at 8, leaving pair 5-6.
			if( beginDBCS + 3 <= ebc.length )
			{
				// close the open DBCS run with SI at the last odd offset after SO
				int k = 0 ;
				for( int j = beginDBCS + 1; j < ebc.length; j = j + 2 )
					k = j ;

				ebc[ k ] = 0x0f ;

				// (k + 1) beyond limit? 
				if( ( k + 1 ) != ebc.length )
				{
					ebc[ k + 1 ] = 0x40 ;
				}
				
				if( spool )
					verifyString( ebc, beginDBCS, k ) ; 
			} else {
				// fewer than three bytes from SO to the end of the buffer
				for( int j = beginDBCS; j < ebc.length; j++ )
				{
					ebc[ j ] = 0x40 ;
				}
			}
		}

		return ebc ;
	}

	private static final void verifyString( byte[] source, int beginDBCS, int endPoint )
	{
		int	position	= beginDBCS + 1 ;
		int	limit		= endPoint ;
		int	byteSize	= ( limit - position ) ;

		// An odd byte count between SO and SI blanks the whole run, SO and SI included.
		if( byteSize % 2 != 0 )
		{
			for( int i = position - 1; i <= limit; i++ )
				source[ i ] = 0x40 ;

			return ;
		}

		int	tmp  = 0 ;
		int	i    = position ;

		while( i < limit )
		{
			// Pairs are checked two bytes at a time; a space in either half blanks both.
			if( source[ i ] == 0x40 )
			{
				source[ i + 1 ] = 0x40 ;
			}
			else
			{
				tmp = ( source[ i ] & 255 ) ;
				// A lead byte outside 0x80-0xEF blanks the pair.
				if( tmp < 0x80 || tmp > 0xef )
				{
					source[ i     ] = 0x40 ;
					source[ i + 1 ] = 0x40 ;
				}
				else
				{
					if( source[ i + 1 ] == 0x40 )
						source[ i ] = 0x40 ;
				}
			}

			i += 2 ;
		}
	}
}
