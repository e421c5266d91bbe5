package mbi.jmts.server.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.webrunner.widget.MultiColumnListbox;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;

class IntegerSorterTest
{
	@Test
	void captionClickSortsNumbersByValueThenReverses() throws Exception
	{
		EventQueue.invokeAndWait( () -> {
			MultiColumnListbox box = new MultiColumnListbox();
			box.addColumns( new String[] { "Action#" } );
			box.getColumnInfo( 0 ).setSorter( new IntegerSorter() );
			for ( String n : new String[] { "10 ", "9 ", "100 ", "9 " } ) box.addRow( new Object[] { n } );
			java.awt.Component header = ((JTable)((JScrollPane)box.getComponent( 0 )).getViewport().getView()).getTableHeader();
			assertEquals( "9 ,9 ,10 ,100 ", clickAndRead( box, header ) );
			assertEquals( "100 ,10 ,9 ,9 ", clickAndRead( box, header ) );
		} );
	}

	private static String clickAndRead( MultiColumnListbox box, java.awt.Component header )
	{
		header.dispatchEvent( new MouseEvent( header, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false ) );
		String s = "";
		for ( int i = 0; i < 4; i++ ) s += box.getRow( i )[0] + ",";
		return s.substring( 0, s.length() - 1 );
	}
}
