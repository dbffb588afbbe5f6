/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.swing), written for this
 * project: the slider of a ControlSlider, whose integer ticks stand for a range of doubles.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
}
