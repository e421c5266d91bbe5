package mbi.jmts.server;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PopupMouseHandler extends MouseAdapter{
    private final JmTS owner;
    //----------------------------------------------------------------------------
    PopupMouseHandler(JmTS jmts){super();owner=jmts;}
    
    // PopupMenu의 위치를 조정한다.
    public final void mousePressed(MouseEvent e){
        if(e.isPopupTrigger()){
            for(int i=1;i<4;i++) owner.m_popupItem[i].setEnabled(owner.getWallPanel().hasWallpaper());// Wallpaper sheet
            boolean enable=owner.gettaOutput().getText().length()>0;
            int index=owner.m_popupItem.length-2;
            owner.m_popupItem[index++].setEnabled(enable);
            owner.m_popupItem[index].setEnabled(enable);
            owner.m_popup.show(e.getComponent(),e.getX(),e.getY());
        }// End of if-----------------------------------------------------------
    }// End of mousePressed ----------------------------------------------------
    
    // mouseReleased event.
    public final void mouseReleased(MouseEvent e){mousePressed(e);}
}// End of PopupMouseHandler-----------------------------------------------------
