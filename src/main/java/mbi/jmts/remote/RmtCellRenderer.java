/*
 * Renders each node of a JTree whose user objects are TypeDescript or ServerDescript values as a
 * single reused label. getTreeCellRendererComponent sets text, color and icon for the cell and
 * records whether it is selected. paintComponent then fills the background to the right of the
 * icon, draws a border when selected, and lets the label paint on top. The two Class lookups used
 * to tell node kinds apart are resolved once and cached in static fields shared by all instances.
 */
package mbi.jmts.remote;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/**
* Remote Control System Cell Renderer
* 
*/

public final class RmtCellRenderer extends JLabel implements TreeCellRenderer
{
	/**
	 * ImageIcon(String) loads from a file path, so these relative paths resolve against the
	 * working directory when the class is loaded.
	 */
	static final ImageIcon ICON_CLOSED = new ImageIcon("images\\remocon\\closed.gif");
	static final ImageIcon ICON_EXPANDED = new ImageIcon("images\\remocon\\expand.gif");
	static final ImageIcon ICON_DEFAULT = new ImageIcon("images\\remocon\\default.gif");
	
	
	public RmtCellRenderer()
	{
		setRequestFocusEnabled(false);
		
		// Kept non-opaque so the label UI does not fill the whole bounds; paintComponent does its
		// own fill that leaves the icon area unpainted.
		setOpaque(false);
	}
	
	protected Color m_textSelectionColor = UIManager.getColor("Tree.selectionForeground");
	protected Color m_textNonSelectionColor = UIManager.getColor("Tree.textForeground");
	protected Color m_bkSelectionColor = UIManager.getColor("Tree.selectionBackground");
	protected Color m_bkNonSelectionColor = UIManager.getColor("Tree.textBackground");
	protected Color m_borderSelectionColor = UIManager.getColor("Tree.selectionBorderColor");
	protected boolean m_isSelected;
	
	
	/**
	 * The same label is returned for every cell, so each property must be set here on every call
	 * or it carries over from the previously rendered cell.
	 */
	public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, 
			boolean leaf, int row, boolean hasFocus) 
	{	
 		DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
 		// A node allows children only while it has some, so a type node with no children shows the
 		// closed icon even when expanded.
 		node.setAllowsChildren(node.getChildCount() > 0);
 		
 		// The user object must be non-null; its toString gives the label text, which for both
 		// descriptor classes starts with a space.
 		setText(node.getUserObject().toString());
 		
 		Class userObjectClass = node.getUserObject().getClass();
 		// Resolved lazily by name and cached in the static field, so Class.forName runs at most
 		// once per class unless two threads race here.
 		Class typeClass = typeDescriptClass;
        if (typeClass == null)
        {
            try
            {
           		typeClass = Class.forName("mbi.jmts.remote.TypeDescript");
            }
            catch (ClassNotFoundException ex)
            {
                throw new NoClassDefFoundError(ex.getMessage());
            }
            
            typeDescriptClass = typeClass;
        }
           		
 		// Exact class comparison, so only a TypeDescript user object takes this branch.
 		if (userObjectClass == typeClass)
		{
			setForeground(((TypeDescript)node.getUserObject()).m_color);
			setIcon(expanded && node.getAllowsChildren() ? ICON_EXPANDED : ICON_CLOSED);
		}
		else
		{
	 		Class serverClass = serverDescriptClass;
	        if (serverClass == null)
	        {
	            try
	            {
	                serverClass = Class.forName("mbi.jmts.remote.ServerDescript");
	            }
	            catch (ClassNotFoundException ex)
	            {
	                throw new NoClassDefFoundError(ex.getMessage());
	            }
	            
	            serverDescriptClass = serverClass;
	        }
	           		
	 		// A user object of any other class leaves foreground and icon as they were for the
	 		// last cell rendered.
	 		if (userObjectClass == serverClass)
	 		{
				setForeground(Color.black);
				setIcon(ICON_DEFAULT);
	 		}
		}
		
		// Selection overrides the type color with black and uses a fixed orange background, not
		// the look-and-feel selection colors.
		if (sel)
		{
			setForeground(Color.black);
			setBackground(new Color(255, 205, 130));
		}
		else
			setBackground(Color.white);
		
		setFont(tree.getFont());
		
		// Saved for paintComponent, which runs later and has no other way to know the cell's
		// selection state.
		m_isSelected = sel;
		
		return this;
    }
	
    /**
    * paint cell background and selection border
    */
    public void paintComponent(Graphics g) 
    {    	
    	Color bColor = getBackground();
    	Icon icon = getIcon();
    	
    	g.setColor(bColor);
    	
		// Example: a 16-pixel icon with a text gap of 4 gives offset 20, so the fill and border
		// start at x = 20 and the icon keeps the tree's background.
		int offset = 0;
		if ((icon != null) && (getText() != null)) 			
    		offset = icon.getIconWidth() + getIconTextGap();
    	
    	// Width and height are reduced by 1 so the fill covers exactly the area the selection
    	// border outlines.
    	g.fillRect(offset, 0, getWidth() - 1 - offset, getHeight() - 1);
        
    	if (m_isSelected)
    	{
			g.setColor(m_borderSelectionColor);
    		g.drawRect(offset, 0, getWidth() - 1 - offset, getHeight() - 1);
    	}
        	
        // Called last so the icon and text are drawn over the fill and border.
        super.paintComponent(g);
    }
    
    static Class typeDescriptClass;
    
    static Class serverDescriptClass;
}
