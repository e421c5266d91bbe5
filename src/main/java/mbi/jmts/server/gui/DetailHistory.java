/*
 * Shows job history records from a keyed file on an IBM i system in a multi-column list, with a
 * monthly checkbox and a date picker above it to choose which records are read. create attaches
 * the panel to a root grid-bag panel, opens JOBLM1 in JMTSLIB read-only and starts a
 * DetailHistoryThread that fills the list from a key built from the picked date. Changing the
 * checkbox or date calls reload, which stops and joins the running reader, reopens the file and
 * starts a new reader. stop detaches the panel, ends the reader and closes the file.
 */
package mbi.jmts.server.gui;

import com.ibm.as400.access.AS400;
import com.ibm.webrunner.util.SelectionSorter;
import com.ibm.webrunner.widget.Alignment;
import com.ibm.webrunner.widget.DateChangedEvent;
import com.ibm.webrunner.widget.DateChangedListener;
import com.ibm.webrunner.widget.DatePicker;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;

import mbi.jmts.cs.CSKeyFile;
import mbi.swing.status.JStatus;

public final class DetailHistory extends Panel
{
	/**
	 * Grid-bag container that create adds this panel to and that stop removes it from.
	 */
	private JPanel					root				= null ;

	private Panel					pickerPanel		= null ;
	private Checkbox				checker			= null ;
	private DatePicker				picker			= null ;
	private MultiColumnListbox		aMclb				= null ;

	private JStatus					status			= null ;
	private AS400					as400				= null ;
	private CSKeyFile				csf				= null ;

	/**
	 * Current reader; only one runs at a time because reload and stop join it before replacing or
	 * dropping it.
	 */
	private DetailHistoryThread		aReadThread		= null ;

	/**
	 * columns, iColWidth and iColAlign are parallel by index, and getMclb reads all three for each
	 * column, so they must keep the same length.
	 */
	private static final String[]   columns		= { "User", "Client IP", "Job", "Status", "Date", "Time", "Thread#", "Action#", "Action1", "Action2", "Parameter", "Text" } ;
	private static final int[]		iColWidth		= { 80, 92, 50, 56, 72, 72, 60, 56, 56, 120, 210, 210 } ;
	private static final Alignment[]	iColAlign		= { Alignment.LEFT, Alignment.LEFT, Alignment.LEFT, 
												  Alignment.CENTER, 
												  Alignment.RIGHT, Alignment.RIGHT,												  
												  Alignment.RIGHT, Alignment.RIGHT,
												  Alignment.LEFT, Alignment.LEFT, Alignment.LEFT, Alignment.LEFT
												} ;
	/**
	 * Both listeners rebuild the list for the new selection through reload.
	 */
	class Item implements ItemListener
	{
		public void itemStateChanged( ItemEvent e ) { reload(); }
	}

	class DateChanged implements DateChangedListener
	{
		public void dateChanged( DateChangedEvent e ) { reload(); }
	}

	/**
	 * Builds the widgets but reads nothing until create is called. The picker panel has a null
	 * layout, so its children keep the bounds set in getMonthly, getDatePicker and setBounds.
	 */
	public DetailHistory( JPanel root, AS400 as400, JStatus status )
	{
		this.root   = root ;
		this.as400  = as400 ;
		this.status = status ;

		setLayout( new BorderLayout() ) ;
		pickerPanel = new Panel() ;
		pickerPanel.setLayout( null ) ;
		pickerPanel.add( getMonthly() ) ;
		pickerPanel.add( getDatePicker() ) ;
		add( pickerPanel, BorderLayout.NORTH ) ;
		add( getMclb(), BorderLayout.CENTER ) ;
	}

	public void create()
	{
		try
		{
			GridBagConstraints gbc = new GridBagConstraints() ;
			gbc.gridx   = 0 ;
			// Using the current child count as the row places this panel below everything already
			// in root.
			gbc.gridy   = root.getComponentCount() ;
			gbc.fill    = GridBagConstraints.BOTH ;
			gbc.ipadx   = 0 ;
			// Adds 200 pixels of internal height so the list has room to show rows.
			gbc.ipady   = 200 ;
			gbc.weightx = 0.0 ;
			gbc.weighty = 0.0 ;
			gbc.insets  = new Insets( 4, 0, 2, 0 ) ;

			root.add( this, gbc ) ;
			root.doLayout() ;
			root.revalidate() ;

			status.setText( "Wait a minute, please!" ) ;
			getMclb().removeAllRows() ;

			initConnection() ;
			if( csf == null )
			{
				status.setText( "Error! File not opened." ) ;
				return ;
			}

			// The key is the picked date with its separators removed; in monthly mode the last two
			// characters become 00, so 1234-56-78 gives 12345678 and then 12345600.
			String key = restoreDate( getDatePicker().getDateString(), "-" ) ;
			if( getMonthly().getState() )
				key = key.substring( 0, ( key.length() - 2 ) ) + "00" ;

			aReadThread = new DetailHistoryThread( csf, key, getMclb(), status ) ;
			aReadThread.start() ;
		}
		catch( Throwable e )
		{
			System.out.println( "Exception : " + e + " from DetailHistory.create()." ) ;
		}
	}

	private DatePicker getDatePicker()
	{
		if( picker == null )
		{
			try
			{
				picker = new DatePicker() ;
				// Places the picker just to the right of the checkbox, so the checkbox bounds must
				// already be set; getMonthly sets them on first use.
				picker.setBounds( getMonthly().getLocation().x + getMonthly().getSize().width, 0, 100, 20 ) ;
				picker.addDateChangedListener( new DateChanged() ) ;
			}
			catch( Exception e )
			{
			}
		}

		return picker ;
	}

	private MultiColumnListbox getMclb()
	{	
		if( aMclb == null )
		{
			try
			{
				aMclb = new MultiColumnListbox() ;
				aMclb.setName( "aMclb" ) ;

				aMclb.setHorizontalSeparatorVisible( true ) ;
				aMclb.setVerticalSeparatorVisible( true ) ;
				aMclb.setContinuousDrag( true ) ;

				aMclb.setCaptionBarBackground( Color.cyan.darker() );
				aMclb.setBackground( Color.pink.brighter() );
				aMclb.setSelectionBackground( Color.lightGray ) ;

				aMclb.addColumns( columns ) ;
				
				aMclb.getColumnInfo( 0 ).setBackground( aMclb.getSelectionBackground() );
				aMclb.getColumnInfo( 2 ).setForeground( Color.blue );
				aMclb.getColumnInfo( 3 ).setBackground( aMclb.getSelectionBackground() );

				for( int i = 0 ; i < columns.length ; i++ )
				{
					aMclb.getColumnInfo( i ).setWidth( iColWidth[ i ]  );
					aMclb.getColumnInfo( i ).setAlignment( iColAlign[ i ] );

					// Only the first six columns, User through Time, get a sorter.
					if( i < 6 )
						aMclb.getColumnInfo( i ).setSorter( new SelectionSorter() );
				}
			}
			catch( Throwable e ) { }
		}

		return aMclb ;
	}

	private Checkbox getMonthly()
	{
		if( checker == null )
		{
			try
			{
				checker = new Checkbox( "월별", false ) ;
				checker.setBounds( 20, 0, 50, checker.getSize().height ) ;
				checker.addItemListener( new Item() ) ;
			}
			catch( Exception e )
			{
			}
		}

		return checker ;
	}

	/**
	 * Opens JOBLM1 read-only, retrying until it succeeds. The counter starts at 10 and drops after
	 * each failure, so up to 11 attempts are made with a one-second pause after each of the first
	 * 10, and csf stays null if all fail. Does nothing when as400 is null or csf is already open.
	 */
	private void initConnection()
	{
		int loop = 10 ;
		if( as400 == null )
			return ;

		while( csf == null )
		{
			try { csf = new CSKeyFile( as400, "JMTSLIB", "JOBLM1" ) ; } catch( Exception e ) { csf = null ; }
			if( csf != null )
				try { csf.open( CSKeyFile.READ_ONLY, 0, CSKeyFile.COMMIT_LOCK_LEVEL_NONE ) ; } catch( Exception e ) { try { csf.close() ; } catch( Exception ce ) { } csf = null ; }
			if( csf == null )
			{
				if( --loop < 0 ) return ;
				System.out.println( "JOBLM1 openning Exhausted! Will wait and try again in loop " + loop ) ;
				try { Thread.sleep( 1000 ) ; } catch( InterruptedException ie ) { }
			}
		}
	}

	private void reload()
	{
		if( aReadThread != null )
		{
			aReadThread.stop() ;
			try { aReadThread.join() ; } catch( InterruptedException ie ) { }
			aReadThread = null ;
		}

		status.setText( "Wait a minute, please!" ) ;
		getMclb().removeAllRows() ;
		String key = restoreDate( getDatePicker().getDateString(), "-" ) ;
		if( getMonthly().getState() )
			key = key.substring( 0, ( key.length() - 2 ) ) + "00" ;

		// The file is closed and reopened on every reload; if csf is already null, close throws
		// and the exception is ignored.
		try { csf.close() ; csf = null ; } catch( Exception ioe ) { }
		initConnection() ;
		if( csf == null )
		{
			status.setText( "Error! File was not opened." ) ;
			return ;
		}

		aReadThread = new DetailHistoryThread( csf, key, getMclb(), status ) ;
		aReadThread.start() ;	
	}

	/**
	 * Removes the first two occurrences of sep, so 1234-56-78 becomes 12345678. src must hold at
	 * least two separators or substring throws; null or empty input gives an empty string.
	 */
	private String restoreDate( String src, String sep )
	{
		String dst = "" ;
		if( src != null && src.length() > 0 )
		{
			int i = src.indexOf( sep ) ;
			dst += src.substring( 0, i ) ;
			
			src = src.substring( i + 1 ) ;
			i   = src.indexOf( sep ) ;
			dst += src.substring( 0, i ) ;
			dst += src.substring( i + 1 ) ;
		}

		return dst.trim() ;
	}

	public void setBounds( int x, int y, int w, int h )
	{
		super.setBounds( x, y, w, h ) ;
		// The picker's current height sets the height of the top strip; both top widgets are
		// resized to it, and the list fills the space below.
		int cy = getDatePicker().getSize().height ;

		getMonthly().setBounds( getMonthly().getLocation().x, 0, getMonthly().getSize().width, cy ) ;
		getDatePicker().setBounds( getDatePicker().getLocation().x, 0, getDatePicker().getSize().width, cy ) ;

		cy += 2 ;
		pickerPanel.setBounds( 0, 0, w, cy ) ;
		getDatePicker().doLayout() ;

		getMclb().setBounds( 0, cy + 1, w, h - cy ) ;
	}

	/**
	 * Detaches from root before stopping the reader; any exception, such as a null csf, ends the
	 * method without running the remaining steps.
	 */
	public void stop()
	{
		try
		{
			root.remove( this ) ;
			root.doLayout() ;
			root.revalidate() ;

			if( aReadThread != null )
			{
				aReadThread.stop() ;
				aReadThread.join() ;
				aReadThread = null ;
			}

			csf.close() ;
			csf = null ;
		}
		catch( Exception e )
		{
		}
 	}
}
