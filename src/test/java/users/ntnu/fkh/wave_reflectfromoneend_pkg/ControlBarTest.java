/*
 * Drives the simulation's controls the way a user would, with clicks and slider moves sent on the
 * event dispatch thread through the fixture's click and onEdt, then checks the model's fields and
 * the view's curves. Each test starts its own model with start(), and the fixture pauses it and
 * closes every window afterwards. The model steps in fixed amounts: each step adds 0.05 to t and
 * 0.0125 to xc, which is vx 0.25 times 0.05. Pausing first lets a test read or set values without
 * a timer tick changing them.
 */
package users.ntnu.fkh.wave_reflectfromoneend_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.ImageIcon;
import javax.swing.border.TitledBorder;

import org.junit.Test;
import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlBarTest extends ModelFixture {
  /**
   * The button's icon is swapped between play and pause, so the assertions tell the state apart by
   * the file name at the end of the ImageIcon's description.
   */
  private static String icon(wave_reflectfromoneendView view) {
    return ((ImageIcon) view.playPauseButton.getIcon()).getDescription();
  }

  @Test
  public void playPauseStopsAndRestartsThePulse() throws Exception {
    wave_reflectfromoneend model = start();
    wave_reflectfromoneendView view = model._view;
    assertTrue(icon(view).endsWith("pause.gif"));
    click(view.playPauseButton);
    assertTrue(model._isPaused());
    assertTrue(icon(view).endsWith("play.gif"));
    // A tolerance of 0 after a 200 ms wait proves that no tick changed the pulse while it was
    // paused.
    double xc = model.xc, t = model.t;
    Thread.sleep(200);
    assertEquals(xc, model.xc, 0);
    assertEquals(t, model.t, 0);

    click(view.playPauseButton);
    assertTrue(icon(view).endsWith("pause.gif"));
    waitFor(() -> model.t > t);
  }

  @Test
  public void stepIsEnabledWhilePausedAndRunsOneStep() throws Exception {
    wave_reflectfromoneend model = start();
    wave_reflectfromoneendView view = model._view;
    // The step button is off while the loop runs and comes on only once it is paused.
    assertFalse(view.buttonstep.isEnabled());
    click(view.playPauseButton);
    assertTrue(view.buttonstep.isEnabled());
    double xc = model.xc, t = model.t;
    double[][] before = ((ElementPolygon) view.analyticCurve).getData();
    click(view.buttonstep);
    // One step moves the centre by vx times the time step: 0.25 × 0.05 = 0.0125.
    assertEquals(xc + 0.0125, model.xc, 1e-12);
    assertEquals(t + 0.05, model.t, 1e-12);
    // The pulse moved, so the y value of point 120 of the analytic curve must differ from the
    // value read before the step.
    assertNotEquals(before[120][1], view.analyticCurve.getData()[120][1], 0);
  }

  @Test
  public void resetRestoresTheStartAndPlays() throws Exception {
    wave_reflectfromoneend model = start();
    wave_reflectfromoneendView view = model._view;
    click(view.playPauseButton);
    click(view.checkBoxR);
    click(view.checkBoxR2);
    // The slider's top position, 1000, gives sigma 0.5, as the slider test shows, so the reset
    // below has to undo it.
    onEdt(() -> view.slidersigma.setValue(1000));
    click(view.buttonstep);
    assertTrue(model.showR2);
    // The ODE object is kept so the test can check that reset builds a new one.
    Object ode = model._getODE("Evol Page");

    click(view.resetButton);
    assertNotEquals(ode, model._getODE("Evol Page"));
    assertEquals(0.25, model.sigma, 0);
    assertEquals(0.125, model.sigma2, 0);
    assertEquals(0.25, model.vx, 0);
    assertFalse(model.showR || model.showR2 || view.checkBoxR.isSelected() || view.checkBoxR2.isSelected());
    assertFalse(model._isPaused());
    // The empty onEdt call waits out any tick already queued, so xc and t are read as a pair.
    // Matching xc = t / 0.05 × 0.0125 = 0.25·t means the pulse restarted at 0 and has not bounced
    // yet.
    model._pause();
    onEdt(() -> { });
    assertEquals(model.t / 0.05 * 0.0125, model.xc, 1e-9);
  }

  @Test
  public void theSliderSetsSigmaAndRedrawsTheCurvesWhilePaused() throws Exception {
    wave_reflectfromoneend model = start();
    wave_reflectfromoneendView view = model._view;
    click(view.playPauseButton);
    assertEquals("sigma=0.25", ((TitledBorder) view.slidersigma.getBorder()).getTitle());
    onEdt(() -> view.slidersigma.setValue(0));
    // The slider's bottom, 0, gives sigma 0.05, and its top gives 0.5. The slider also sets sigma2
    // to the same value, whereas reset gives sigma2 0.125.
    assertEquals(0.05, model.sigma, 1e-12);
    // Centring the pulse at 0 lets the expected height at point 150 be written as h·exp(-x²/0.5),
    // with a tolerance of 0.02.
    model.xc = 0;
    onEdt(() -> view.slidersigma.setValue(1000));
    assertEquals(0.5, model.sigma, 1e-12);
    assertEquals(0.5, model.sigma2, 1e-12);
    assertEquals("sigma=0.50", ((TitledBorder) view.slidersigma.getBorder()).getTitle());
    double[] point = view.analyticCurve.getData()[150];
    assertEquals(model.h * Math.exp(-point[0] * point[0] / 0.5), point[1], 0.02);
  }

  @Test
  public void theCheckBoxesShowTheVirtualParts() throws Exception {
    wave_reflectfromoneend model = start();
    wave_reflectfromoneendView view = model._view;
    // The second left box is disabled until the first one is checked.
    assertFalse(view.checkBoxL2.isEnabled());
    click(view.checkBoxL);
    assertTrue(view.analyticCurveL.isVisible() && view.checkBoxL2.isEnabled());
    // With L = 1, the left virtual part spans [-2, -1], and its A and B parts span [-2, 0]. On the
    // right these become [1, 2] and [0, 2].
    assertSpan(view.analyticCurveL, -2, -1);
    assertFalse(view.analyticCurveLA.isVisible());
    click(view.checkBoxL2);
    assertSpan(view.analyticCurveLA, -2, 0);
    assertSpan(view.analyticCurveLB, -2, 0);

    click(view.checkBoxR);
    assertSpan(view.analyticCurveR, 1, 2);
    assertFalse(view.analyticCurveRA.isVisible());
    click(view.checkBoxR2);
    assertSpan(view.analyticCurveRA, 0, 2);
    assertSpan(view.analyticCurveRB, 0, 2);

    // Unchecking L hides L and its A part even though L2 stays checked. Unchecking R2 hides only
    // RA and leaves R visible.
    click(view.checkBoxL);
    click(view.checkBoxR2);
    assertFalse(view.analyticCurveL.isVisible() || view.analyticCurveLA.isVisible() || view.analyticCurveRA.isVisible());
    assertTrue(view.analyticCurveR.isVisible());

    // The widest pulse at the free end: the right part starts from the sum at x = L, h*g(2L).
    click(view.playPauseButton);
    onEdt(() -> view.slidersigma.setValue(1000));
    // With xc = -1 the centre is 2 away from x = L = 1. At sigma 0.5 this gives 0.45·exp(-4/0.5) =
    // 0.45·e⁻⁸ ≈ 1.5e-4, so the tolerance of 1e-6 still separates a wrong shape. update is called
    // on the event thread because the view does not redraw while paused.
    model.xc = -1;
    onEdt(view::update);
    assertEquals(0.45 * Math.exp(-2 * 2 / 0.5), view.analyticCurveR.getData()[0][1], 1e-6);
  }

  /**
   * Requires the curve to be visible, and its first and last x values to equal the given bounds to
   * within 1e-12.
   */
  private static void assertSpan(ElementPolygon curve, double from, double to) {
    double[][] data = curve.getData();
    assertTrue(curve.isVisible());
    assertEquals(from, data[0][0], 1e-12);
    assertEquals(to, data[data.length - 1][0], 1e-12);
  }
}
