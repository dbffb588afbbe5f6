/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.swing), written for this
 * project: a panel, laid out as "BORDER:hgap,vgap", "FLOW:align,hgap,vgap" or "HBOX".
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * Any layout other than HBOX and FLOW is read as BORDER, so "GRID:0,1,0,0" gives BorderLayout(0,1)
 * and "VBOX" throws, where the library lays out both.
 */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() { return panel; }

  protected void apply(String property, Object value) {
    if ("layout".equals(property)) setLayout(text(value).split("[:,]"));
    else if ("borderType".equals(property) && "LOWERED_ETCHED".equals(text(value))) {
      panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    }
    else applyComponent(property, value);
  }

  private void setLayout(String[] spec) {
    String kind = spec[0].toUpperCase();
    if (kind.equals("HBOX")) panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    else if (kind.equals("FLOW")) {
      int align = "left".equalsIgnoreCase(spec[1]) ? FlowLayout.LEFT : "right".equalsIgnoreCase(spec[1]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
      panel.setLayout(new FlowLayout(align, Integer.parseInt(spec[2]), Integer.parseInt(spec[3])));
    }
    else panel.setLayout(new BorderLayout(Integer.parseInt(spec[1]), Integer.parseInt(spec[2])));
  }
}
