/*
 * Writes one row to an ErrorLog table over a JDBC-ODBC connection that is opened fresh for each
 * call and closed afterwards. The four text arguments are cut to column-sized lengths, and a local
 * timestamp string is added as the fifth value. Any failure is swallowed after both resources are
 * closed, so callers never see an exception.
 */
package mbi.jmts.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Types;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class JmTSErrorLog
{
    public JmTSErrorLog()
		throws java.lang.Exception
    {
	}
    /**
     * A null argument throws inside the try at its length check, so the call returns without
     * inserting anything.
     */
    public static void setErrorLog(String className, 
				     String methodName, 
				     String locationName, 
				     String Data)
    {
        Connection 	con = null;
        PreparedStatement 		_stmt = null;

        try
        {
        	// load the driver class
        	Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");

        	// get a connection to the database
            con = DriverManager.getConnection("jdbc:odbc:MS Access Database");
      
            _stmt= con.prepareStatement("INSERT INTO  `ErrorLog` (" +
        		" `Class`, `Method`, `Location`, `Data`, `Date`) VALUES (?, ?, ?, ?, ?) "); 

		
            // Truncation keeps the first 100, 50, 50 and 255 characters respectively, so a
            // 120-character class name is stored as its first 100.
            if(className.length()>100)
                className= className.substring(0, 100);
            _stmt.setObject( 1, className, Types.VARCHAR);

            if(methodName.length()>50)
                methodName=methodName.substring(0,50);
            _stmt.setObject( 2, methodName, Types.VARCHAR);

            if(locationName.length()>50)
                locationName=locationName.substring(0,50);
            _stmt.setObject(3 , locationName, Types.VARCHAR);

            if(Data.length()>255)
                Data= Data.substring(0, 255);
            _stmt.setObject( 4, Data , Types.VARCHAR);

            GregorianCalendar c = new GregorianCalendar();

            int y = c.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, hence the +1. Single digits are zero-padded, so
            // month 3 and day 7 give "/03/07".
            int m = c.get(Calendar.MONTH)+1;
            int d = c.get(Calendar.DATE);
            String sLogDate = y + ((m<10)?  "/0"+m: "/"+m) + ((d<10)? "/0"+d : "/"+d);
            
            // The y, m and d variables are reused for hour, minute and second. A time of 9:05:30
            // becomes "09:05:30", giving the overall form "yyyy/MM/dd HH:mm:ss".
            y = c.get(Calendar.HOUR_OF_DAY);
            m = c.get(Calendar.MINUTE);
            d = c.get(Calendar.SECOND);
            String sLogTime = ((y<10) ? "0"+y:""+y) + ((m<10)? ":0"+m: ":"+m) + ((d<10) ? ":0"+d : ":"+d);
 

           _stmt.setObject(5, sLogDate+" "+sLogTime , Types.VARCHAR);

            _stmt.executeUpdate();
            _stmt.close();
            con.close();
        }
        catch(Exception e){
            try { if(_stmt != null) _stmt.close(); } catch(Exception e2){}
            try { if(con != null) con.close(); } catch(Exception e2){}
        }
    }
}
