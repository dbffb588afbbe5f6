/*
 * Starts the program as main does and checks its window, its autoplay and a single step. Then it
 * steps the pulse across the bounds to check how each end bounces it. Pausing first, and flushing
 * the event queue with an empty onEdt call, keeps a timer tick from moving xc between a read and
 * the step.
 */
package users.ntnu.fkh.wave_reflectfromoneend_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.Test;

public class StartTest extends ModelFixture {
  @Test
  public void theProgramOpensItsWindowAndThePulseRunsOneStepAtATime() throws Exception {
    wave_reflectfromoneend model = start();
    Frame frame = (Frame) model._view.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(759, frame.getWidth());
    assertEquals(440, frame.getHeight());
    // The window opens 759×440 at x = 0.
    assertEquals(0, frame.getX());
    assertTrue("autoplay", !model._isPaused());
    waitFor(() -> model.t > 0);

    model._pause();
    onEdt(() -> { });
    double xc = model.xc, t = model.t;
    model._step();
    assertEquals(xc + 0.0125, model.xc, 1e-12);
    assertEquals(t + 0.05, model.t, 1e-12);
  }

  @Test
  public void aStepPastAnEndBouncesThePulse() throws Exception {
    wave_reflectfromoneend model = start();
    model._pause();
    // 2.99 + 0.0125 = 3.0025 passes 3L, so xc is mirrored to 6 - 3.0025 = 2.9975 and vx turns
    // negative.
    model.xc = 2.99;
    model._step();
    assertEquals("6L - xc", 6 - 3.0025, model.xc, 1e-12);
    assertEquals(-0.25, model.vx, 0);

    // -1.99 - 0.0125 = -2.0025 passes -2L, so xc becomes -2 + 2.0025 = 0.0025 and vx turns
    // positive.
    model.xc = -1.99;
    model._step();
    assertEquals("-2L - xc", -2 + 2.0025, model.xc, 1e-12);
    assertEquals(0.25, model.vx, 0);

    // Even at -2.5, a pulse moving right is not bounced.
    model.xc = -2.5;
    model._step();
    assertEquals("moving right, no left bounce", -2.4875, model.xc, 1e-12);
    assertEquals(0.25, model.vx, 0);

    // -0.99 - 0.0125 = -1.0025 passes -L, so xc is mirrored to -2 + 1.0025 = -0.9975 and vx
    // becomes 0.25.
    model.vx = -0.25;
    model.xc = -0.99;
    model._step();
    assertEquals("mirrored about -L once past it", -2 + 1.0025, model.xc, 1e-12);
    assertEquals(0.25, model.vx, 0);
  }
}
