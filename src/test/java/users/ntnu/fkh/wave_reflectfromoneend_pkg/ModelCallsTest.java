/*
 * Calls the model's underscore methods directly: switching pages off and on, reaching and
 * replacing the ODE and its solver, looking up HTML pages by locale, and handling a NaN step.
 * printed swaps System.out or System.err for a buffer to read what a call reports instead of
 * throwing. showingPane, dialog and answer find the modal JOptionPane that a NaN step raises and
 * close it with a chosen option. Dialog steps are queued with invokeLater so that the test thread
 * is not blocked while the modal dialog waits.
 */
package users.ntnu.fkh.wave_reflectfromoneend_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.Euler;

public class ModelCallsTest extends ModelFixture {
  /** What the action prints on the stream, which it is given to write on. */
  private static String printed(boolean err, Runnable action) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The old stream is restored in finally, so a failing action does not leave later tests
    // printing into the buffer. The autoflush PrintStream puts each println into the buffer at
    // once.
    PrintStream old = err ? System.err : System.out;
    PrintStream capture = new PrintStream(out, true);
    if (err) System.setErr(capture); else System.setOut(capture);
    try {
      action.run();
    } finally {
      if (err) System.setErr(old); else System.setOut(old);
    }
    return out.toString();
  }

  @Test
  public void pagesCanBeSwitchedOffWhileTheLoopRuns() throws Exception {
    wave_reflectfromoneend model = start();
    // With Evol Page off, ticks still run, since the model is not paused, but they leave xc and t
    // unchanged.
    model._setPageEnabled("Evol Page", false);
    double xc = model.xc, t = model.t;
    Thread.sleep(200);
    assertTrue(model.xc == xc && model.t == t && !model._isPaused());
    model._setPageEnabled("Evol Page", true);
    waitFor(() -> model.t > t);
    model._pause();
    onEdt(() -> { });
    // After the page is turned back on, xc goes on from its frozen value: it moves 0.0125 for each
    // 0.05 of t since then.
    assertEquals("goes on from where it stopped", xc + (model.t - t) / 0.05 * 0.0125, model.xc, 1e-9);

    // With FixRel Page off there is no bounce: 2.99 + 0.0125 = 3.0025 stays past 3, where
    // StartTest shows it mirrored back to 2.9975.
    model._setPageEnabled("FixRel Page", false);
    model.xc = 2.99;
    model._step();
    assertEquals(3.0025, model.xc, 1e-12);
    // An unknown page name is reported on standard output, not thrown.
    assertTrue(printed(false, () -> model._setPageEnabled("No Page", true)).contains("Page not found: No Page"));
  }

  @Test
  public void theOdeAndItsSolverCanBeReachedAndReplaced() throws Exception {
    wave_reflectfromoneend model = start();
    model._pause();
    onEdt(() -> { });
    // Once paused, the ODE's first state entry holds xc.
    assertEquals(model.xc, model._getODE("Evol Page").getState()[0], 0);
    ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");
    assertSame(model._getODE("Evol Page").getEventSolver(), solver);
    // An unknown name and null both give null rather than an exception.
    assertNull(model._getODE("Other"));
    assertNull(model._getODE(null));
    assertNull(model._getEventSolver("Other"));

    // Changing the solver class builds a new solver object. The next step still moves xc by
    // exactly 0.0125 with Euler.
    model._setSolverClass("Evol Page", Euler.class);
    assertNotSame(solver, model._getEventSolver("Evol Page"));
    double xc = model.xc;
    model._step();
    assertEquals(xc + 0.0125, model.xc, 1e-12);
    // An unknown ODE name is reported on standard error.
    assertTrue(printed(true, () -> model._setSolverClass("Other", Euler.class)).contains("There is no ODE with this name Other"));
  }

  @Test
  public void pagesAreFoundByExactLocaleElseByTheDefault() {
    // A locale name with no LocaleItem, such as "not a locale", gives nothing to file the page
    // under.
    wave_reflectfromoneend._addHtmlPageInfo("PageTest", "_default_", "default.html", "default");
    wave_reflectfromoneend._addHtmlPageInfo("PageTest", "es", "es.html", "es");
    wave_reflectfromoneend._addHtmlPageInfo("PageTest", "zh_TW", "zh.html", "zh");
    wave_reflectfromoneend._addHtmlPageInfo("PageTest", "not a locale", "bad.html", "bad");
    assertNull(LocaleItem.getLocaleItem("not a locale"));

    LocaleItem es = LocaleItem.getLocaleItem("es");
    // An exact locale match returns the very LocaleItem that was asked for. A locale with no page,
    // like fr, falls back to the _default_ entry, and a class with no pages gives null.
    assertSame(es, wave_reflectfromoneend._getHtmlPageClassInfo("PageTest", es).getLocaleItem());
    LocaleItem zh = LocaleItem.getLocaleItem("zh_TW");
    assertSame(zh, wave_reflectfromoneend._getHtmlPageClassInfo("PageTest", zh).getLocaleItem());
    HtmlPageInfo other = wave_reflectfromoneend._getHtmlPageClassInfo("PageTest", LocaleItem.getLocaleItem("fr"));
    assertTrue(other.getLocaleItem().isDefaultItem());
    assertNull(wave_reflectfromoneend._getHtmlPageClassInfo("NoPages", es));

    // A class whose only page has a locale without a LocaleItem has no default to fall back on, so
    // the lookup gives null.
    wave_reflectfromoneend._addHtmlPageInfo("OnlyBad", "xx_YY", "bad.html", "bad");
    assertNull(wave_reflectfromoneend._getHtmlPageClassInfo("OnlyBad", LocaleItem.getLocaleItem("_default_")));
  }

  @Test
  public void aNaNStepAsksWhetherToGoOn() throws Exception {
    wave_reflectfromoneend model = start();
    model._pause();
    // A NaN velocity makes the next step produce NaN, which raises the error dialog.
    model.vx = Double.NaN;
    model._play();
    JOptionPane dialog = dialog();
    assertEquals(Simulation.getEjsString("ODEError.Continue"), dialog.getMessage());
    assertEquals(Simulation.getEjsString("Error"), ((JDialog) SwingUtilities.getWindowAncestor(dialog)).getTitle());
    assertSame(model._view.drawingFrame, ((JDialog) SwingUtilities.getWindowAncestor(dialog)).getOwner());
    // Cancel on the dialog leaves the simulation paused.
    answer(dialog, JOptionPane.CANCEL_OPTION);
    waitFor(model::_isPaused);

    // After a No and then a Yes answer, a third step raises no dialog. The error text on standard
    // error mentions NaN, and xc stays NaN.
    String errors = printed(true, () -> {
      try {
        SwingUtilities.invokeLater(model::_step);
        answer(dialog(), JOptionPane.NO_OPTION);
        SwingUtilities.invokeLater(model::_step);
        answer(dialog(), JOptionPane.YES_OPTION);
        SwingUtilities.invokeLater(model::_step);
        onEdt(() -> { });
        assertNull("no more dialogs", showingPane());
      } catch (Exception exc) {
        throw new AssertionError(exc);
      }
    });
    assertTrue(errors.contains("NaN"));
    assertTrue(Double.isNaN(model.xc));
  }

  /**
   * The JOptionPane inside the first showing JDialog, or null if no dialog shows one.
   */
  private static JOptionPane showingPane() {
    return Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog && w.isShowing())
        .map(w -> find((JDialog) w, JOptionPane.class)).findFirst().orElse(null);
  }

  private static JOptionPane dialog() throws Exception {
    waitFor(() -> showingPane() != null);
    return showingPane();
  }

  /**
   * Setting the pane's value closes its dialog as a button press would. The wait then holds the
   * test until the dialog is gone.
   */
  private static void answer(JOptionPane pane, int option) throws Exception {
    onEdt(() -> pane.setValue(option));
    waitFor(() -> !pane.isShowing());
  }
}
