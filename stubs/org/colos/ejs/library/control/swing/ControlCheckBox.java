/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.swing), written for this
 * project: a check box that shows and sets a boolean variable.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> userAction(checkBox.isSelected(), "action"));
  }

  public Object getObject() { return checkBox; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) checkBox.setSelected(toBoolean(value));
    else if ("text".equals(property)) checkBox.setText(text(value));
    else applyComponent(property, value);
  }
}
