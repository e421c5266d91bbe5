package mbi.swing.text;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LimittedTextFieldTest
{
	@Test
	void logonIdAndPortTakeOnlyWhatTheirFiltersAllow() throws Exception
	{
		// Set up as AS400LogonDialog.gettfID does.
		LimittedTextField id = new LimittedTextField();
		id.setLimitText( 10 );
		id.wantSBCSOnly( true );
		id.wantLetterOrDigitOnly();
		for ( char c : "QSEC-OFR 한é12345".toCharArray() ) id.getDocument().insertString( id.getText().length(), String.valueOf( c ), null );
		assertEquals( "QSECOFR123", id.getText() );

		// Set up as JmTSRemocon does for the port.
		LimittedTextField port = new LimittedTextField();
		port.setLimitText( 5 );
		port.wantSBCSOnly( true );
		port.wantDigitOnly( true );
		port.setText( "61a1" );
		assertEquals( "", port.getText() );
		port.setText( "6111234" );
		assertEquals( "61112", port.getText() );
	}
}
