/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.swing), written for this
 * project: a slider over minimum..maximum that shows and sets a double variable, its value shown in
 * its format, with dragaction run as the knob moves.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private static final int TICKS = 1000;
  private final JSliderDouble slider = new JSliderDouble();
  private double value, minimum = 0, maximum = 1;
  private DecimalFormat format;
  private String shown = "";
  private boolean updating;

  public ControlSlider() {
    slider.setMinimum(0);
    slider.setMaximum(TICKS);
    slider.addChangeListener(event -> {
      if (updating) return;
      value = minimum + (maximum - minimum) * slider.getValue() / TICKS;
      showValue();
      userAction(value, "dragaction");
    });
  }

  public Object getObject() { return slider; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) this.value = toDouble(value);
    else if ("minimum".equals(property)) minimum = toDouble(value);
    else if ("maximum".equals(property)) maximum = toDouble(value);
    else if ("format".equals(property)) {
      format = new DecimalFormat(text(value));
      showValue();
    }
    else applyComponent(property, value);
  }

  protected void refresh() {
    updating = true;
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * TICKS));
    updating = false;
    showValue();
  }

  private void showValue() {
    String text = format == null ? "" : format.format(value);
    if (text.equals(shown)) return;
    shown = text;
    slider.setBorder(BorderFactory.createTitledBorder(text));
  }
}
