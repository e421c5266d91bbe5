/*
 * When the timeout field loses focus, parses its text as whole minutes and stores minutes times
 * 60000 in X.SOCKET_TIMEOUT, so "5" gives 300000; empty or unparsable text stores 0.
 */
package mbi.jmts.server;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

import mbi.jmts.common.X;

/**
 * 입력된 분 단위 타임아웃 값을 소켓 타임아웃(밀리초)에 반영한다.
 */
final class FocusTimeoutAdapter
 extends FocusAdapter {
    public final void focusLost (FocusEvent e) {
        int   timeout = 0;
        try {
            timeout = Integer.parseInt (((JTextField)e.getComponent ()).getText ());
        }
        catch (Exception e1) {
            timeout = 0;
        }
        X.SOCKET_TIMEOUT = timeout * 60000;
    }//focusLost()
}//class
