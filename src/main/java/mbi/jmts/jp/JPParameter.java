package mbi.jmts.jp;

import java.io.Serializable;

/**
 JP Method용 Parameter를 캡슐화 한다.
 */
public class JPParameter implements Serializable {
    private Object[] jpParms = null;

	/** JPParameter 생성자.
		@param	numberOfParameter	Total Number of Parameter
	*/
    public JPParameter(int numberOfParameter) {
        if(numberOfParameter > 0)
            jpParms = new Object[numberOfParameter];
    }

    /** Parameter 배열을 구한다.
    	@return Object[] parameter array
	*/
    public Object[] getParms() throws Exception {
        return jpParms;
    }

    /** pos 번째의 Parameter를 설정한다.
    	@param	pos		setting할 parameter의 index(parameter index는 0부터 시작한다.)
		@param	parm	parameter
		@exception java.lang.Exception 	예외
	*/
    public final void setParm(int pos, Object parm) throws Exception {
        jpParms[pos] = parm;
    }
}
