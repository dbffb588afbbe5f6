/*
 * Animates a Gaussian pulse whose centre xc moves at speed vx and bounces between x = -L and x =
 * 3L. _resetModel sets every field to its default and builds the inner ODE, whose state is {xc, t}
 * and whose default solver is Euler with step dt. _stepModel advances that ODE, and _updateModel
 * then applies the reflection constraint to xc and vx. The ODE copies xc and t into its own array
 * before each step and back afterwards, so field edits made between steps are picked up. The
 * _method_for_ methods feed view properties from the same fields, and static members keep a map of
 * localized HTML pages per class name.
 */
package users.ntnu.fkh.wave_reflectfromoneend_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.Euler;
import org.opensourcephysics.tools.ResourceLoader;

public class wave_reflectfromoneend extends Model {
  public wave_reflectfromoneendSimulation _simulation = null; // simulation objects
  public wave_reflectfromoneendView _view = null; // view objects
  public wave_reflectfromoneend _model = this; // A reference to the model itself
  /**
   * Shared by all instances and keyed by class name. It is created in the static block below, so
   * it exists before any static call, and it is filled only through _addHtmlPageInfo.
   */
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap;

  static public void _addHtmlPageInfo(String name, String localeId, String url, String basename) {
    Set<HtmlPageInfo> hSet = __htmlPagesMap.get(name);
    if (hSet == null) {
      hSet = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(name, hSet);
    }
    LocaleItem theLocale = LocaleItem.getLocaleItem(localeId);
    // An unrecognised locale id adds no page, but the empty set for the name has already been
    // created above.
    if (theLocale != null) // add the Html page to the set
      hSet.add(new HtmlPageInfo(theLocale, url,basename));
  }

  static public HtmlPageInfo _getHtmlPageClassInfo(String className, LocaleItem localeItem) {
    Set<HtmlPageInfo> hSet = __htmlPagesMap.get(className);
    if (hSet == null) return null;
    HtmlPageInfo theDefaultItem = null;

    for (HtmlPageInfo hPage : hSet) {
      // If several default-locale pages exist, the one kept is whichever the HashSet yields last,
      // and HashSet defines no iteration order.
      if (hPage.getLocaleItem().isDefaultItem()) // will be used only if not subsequent item of this locale
        theDefaultItem = hPage;
      // An exact locale match returns at once, even if a default page was seen earlier in the
      // loop.
      if (hPage.getLocaleItem().equals(localeItem))
        return hPage;
    }
    // This is null when no page matches the locale and none of the pages is a default.
    return theDefaultItem;
  }

  public HtmlPageInfo _getHtmlPageInfo(String className, LocaleItem localeItem) {
    return wave_reflectfromoneend._getHtmlPageClassInfo(className, localeItem);
  }

  static public String _getEjsModel() { // points to the ejs file
    return "/users/ntnu/fkh/wave_reflectfromoneend.ejs";
  }

  static public String _getModelDirectory() {
    return "users/ntnu/fkh/";
  }

  static public Dimension _getEjsAppletDimension() { // contains the size as saved in the ejs file
    return new Dimension(759,465);
  }

  static public Set<String> _getEjsResources() { return new HashSet<String>(); }

  static public boolean _common_initialization(String[] args) {
    String lookAndFeelDir = null;
    boolean decorateDialogs = true; // Default in ejs: true
    if (args != null) {
      for (int i = 0; i < args.length; i++) {
        // The look-and-feel flag takes the following argument as its value, so i is advanced past
        // it.
        if (args[i].equals("-_lookAndFeel")) lookAndFeelDir = args[++i];
        else if (args[i].equals("-_decorateWindows")) decorateDialogs = true;
        else if (args[i].equals("-_doNotDecorateWindows")) decorateDialogs = false;
      }
    }
    // The decoration flags only take effect when a look-and-feel directory was given; otherwise
    // they are parsed and then ignored.
    if (lookAndFeelDir != null) OSPRuntime.setLookAndFeel(decorateDialogs,lookAndFeelDir);
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    boolean path_found = false;
    try { // Tries to find the configuration files directly
      // System.getProperty may throw a SecurityException; the flag then stays false and the
      // fallback below sets the library path.
      if (System.getProperty("osp_ejs") != null) {
        Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");
        path_found = true;
      }
    } catch (Exception exc) {
      path_found = false;
    }
    try { // Sets the screen device to use (if any) when running as an EJSS model
      // With no screen property, parseInt(null) throws a NumberFormatException, which is swallowed
      // so the default screen stays unchanged.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception exc1) { }

    if (!path_found) Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");
    return true;
  }

  /**
   * Stand-alone entry point. In launcher mode a failed initialization returns instead of exiting
   * the JVM.
   */
  static public void main(String[] args) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      else System.exit(-1);
    }
    new wave_reflectfromoneend(args);
  }

  /**
   * Builds the model for embedding and returns the view's drawingFrame component. It returns null
   * only if initialization reports failure.
   */
  static public JComponent getModelPane(String[] args, JFrame ejsFrame) {
    if (!_common_initialization(args)) return null;
    wave_reflectfromoneend theModel = new wave_reflectfromoneend("drawingFrame", ejsFrame, null, null, args, true);
    return (JComponent) theModel._getView().getComponent("drawingFrame");
  }

  public wave_reflectfromoneend() {
    this(null,null,null,null,null,false);
  }

  public wave_reflectfromoneend(String[] args) {
    this(null,null,null,null,args,true);
  }

  public wave_reflectfromoneend(String windowName, Frame ejs_frame, URL _codebase, LauncherApplet _applet, String[] args, boolean _hasViewInfo) {
    __theArguments = args;
    __theApplet = _applet;
    NumberFormat currentDecimalFormat = NumberFormat.getInstance();
    if (currentDecimalFormat instanceof DecimalFormat) {
      ((DecimalFormat) currentDecimalFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // The Simulation constructor sets _simulation and _view on this model itself and calls reset,
    // so the view can be read on the next line.
    _simulation = new wave_reflectfromoneendSimulation(this,windowName,ejs_frame,_codebase,_hasViewInfo);
    _view = (wave_reflectfromoneendView) _simulation.getView();
    // Arguments are processed only after the view exists.
    _simulation.processArguments(args);
  }

  public Set<String> _getClassEjsResources() { return _getEjsResources(); }
  public String _getClassEjsModel() { return _getEjsModel(); }
  public String _getClassModelDirectory() { return _getModelDirectory(); }

  public View _getView() { return _view; }

  public Simulation _getSimulation() { return _simulation; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  /**
   * Mirrors the field initializers, and the derived values are recomputed in this order. For
   * example, range 2 gives xmin -2, xmax 2, L = 4/4 = 1, sigma 0.25, sigma2 0.125, vx0 0.25 and h
   * 0.45.
   */
  public void _resetModel() {
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    t = 0.0;
    dt = 0.05;
    range = 2.0;
    xmin = -range;
    xmax = range;
    ymin = -range/2;
    ymax = range/2;
    size = range/40;
    pi = Math.PI;
    stroke = 2.0;
    npt = 500;
    bg = new Color(192,192,192);
    showR = false;
    showL = false;
    showR2 = false;
    showL2 = false;
    n = 60;
    n2 = 2*n-1;
    L = (xmax-xmin)/4;
    L2 = 2*L;
    L4 = 4*L;
    L6 = 6*L;
    sigma = L/4;
    sigma2 = 2*sigma*sigma;
    xc = 0;
    vx0 = L/4;
    vx = vx0;
    h = 0.45*ymax;
    xcs = xc;
    sign1 = 1;
    // A fresh ODE object replaces the old one and registers under "Evol Page" again, so a solver
    // class set through _setSolverClass goes back to Euler.
    _ODEi_evolution1 = new _ODE_evolution1();
  }
  // Initialize all the solvers
  public void _initializeSolvers() {
    EJSODE solver;
    Enumeration<EJSODE> solvers = _privateOdesList.elements();
    while (solvers.hasMoreElements()) {
      solver = solvers.nextElement();
      solver.initializeSolver();
    }
  }
  public void _initializeModel() { _initializeSolvers(); }

  /**
   * Flags the ODE to reinitialize on its next step rather than rebuilding it, then resets the
   * external initial conditions.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public void _stepModel() { // evolution solved numerically with EJSS
    // When the evolution page is disabled, integration is skipped, but the constraint in
    // _updateModel still runs if its own page is enabled.
    if (_isEnabled_evolution1) _ODEi_evolution1.step();
  }

  public void _updateModel() { // constraint at the end of the time step in the iteration loop
    if (_isEnabled_constraints1) _constraints1();
  }

  public void _freeMemory() {
    _ODEi_evolution1 = null;
    System.gc();
  }

  /**
   * Keyed by page name. Each _ODE_evolution1 inserts itself here in its constructor, and
   * _initializeSolvers walks every entry.
   */
  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>(); // The list of the differential equations

  public EJSODE _getODE(String odeName) {
    try {
      // An unknown name gives null from the Hashtable. A null name makes Hashtable throw, which is
      // caught and also yields null.
      return _privateOdesList.get(odeName);
    } catch(Exception exc) { return null; }
  }

  public ODEInterpolatorEventSolver _getEventSolver(String odeName) {
    try {
      // For a missing name, get returns null and the chained call throws; the exception is caught
      // here and null is returned.
      return  _privateOdesList.get(odeName).getEventSolver();
    } catch(Exception exc) { return null; }
  }

  public void _setSolverClass(String odeName, Class<?> solverClass) {
    try {
      // Setting the class rebuilds the solver and its event solver at once.
      _privateOdesList.get(odeName).setSolverClass(solverClass);
    } catch(Exception exc) {
      System.err.println("There is no ODE with this name "+odeName);
    }
  }
  // Gets and sets _initial values in other Applications
  public String _externalInitCommand(String _name) { return null; }

  public void _externalSetValues(boolean doIC, ExternalApp external) {}

  public void _externalGetValues(boolean doIC, ExternalApp external) {}

  private ExternalAppsHandler _external = new ExternalAppsHandler(this); // The handler of external applications
  public double t = 0.0;
  public double dt = 0.05;
  public double range = 2.0;
  /**
   * Field initializers run in textual order, so each derived field reads the values assigned above
   * it and must stay after range, n and L.
   */
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double size = range/40;
  public double pi = Math.PI;
  public double stroke = 2.0;

  public int npt = 500;
  public Color bg = new Color(192,192,192);
  public boolean showR = false;
  public boolean showL = false;
  public boolean showR2 = false;
  public boolean showL2 = false;
  public int n = 60;
  /**
   * The default n of 60 gives n2 = 119.
   */
  public int n2 = 2*n-1;
  public double L = (xmax-xmin)/4;
  public double L2 = 2*L;
  public double L4 = 4*L;
  public double L6 = 6*L;
  public double sigma = L/4;
  public double sigma2 = 2*sigma*sigma;
  public double xc = 0;
  public double vx0 = L/4;
  public double vx = vx0;
  public double h = 0.45*ymax;
  public double xcs = xc;
  public double sign1 = 1;
  /**
   * Curve point counts scale with n: 240 here and 120 for the RA and RB halves.
   */
  public int _method_for_analyticCurve_points() {
    return n*4;
  }
  public double _method_for_shapeL_x() {
    return -L*3/2;
  }
  public double _method_for_shapeR_x() {
    return L*3/2;
  }
  public double _method_for_shapeR2_x() {
    return -L;
  }
  public int _method_for_analyticCurveRA_points() {
    return n*2;
  }
  public boolean _method_for_analyticCurveRA_visible() {
    // Each pair of component curves shows only when both the show checkbox and the components
    // checkbox for its side are set.
    return   showR   &&   showR2;
  }
  public int _method_for_analyticCurveRB_points() {
    return n*2;
  }
  public boolean _method_for_analyticCurveRB_visible() {
    return   showR   &&   showR2;
  }
  public boolean _method_for_analyticCurveLA_visible() {
     return   showL   &&   showL2;
  }
  public boolean _method_for_analyticCurveLB_visible() {
     return   showL   &&   showL2;
  }
  public double _method_for_analyticCurveL_max() {
    return -L;
  }
  public double _method_for_segmenth_sizeX() {
    return   xmax - xmin;
  }
  public double _method_for_segment_sizeY() {
    return   ymax - ymin;
  }
  public double _method_for_segment2_x() {
    return -L;
  }
  public double _method_for_segment2_sizeY() {
    return   ymax - ymin;
  }
  public double _method_for_shape_x() {
    return -L;
  }
  public double _method_for_shape_y() {
    // Gives the displacement at x = -L. The first and third exponentials are equal, as are the
    // second and fourth, so the value is 2h(exp(-(xc+L)^2/sigma2) - exp(-(xc-3L)^2/sigma2)). With
    // L = 1, h = 0.45 and sigma2 = 0.125, xc = -1 gives 0.9 and xc = 0 gives about 0.0003.
    return h*(Math.exp(-(-L-xc)*(-L-xc)/sigma2)-Math.exp(-(xc-L2-L)*(xc-L2-L)/sigma2)+Math.exp(-(xc+L)*(xc+L)/sigma2)-Math.exp(-(L2+L-xc)*(L2+L-xc)/sigma2));
  }
  public void _method_for_playPauseButton_actionOn() {
    _play();
  }
  public void _method_for_playPauseButton_actionOff() {
    _pause();
  }
  public boolean _method_for_buttonstep_enabled() {
    return   _isPaused();
  }
  public void _method_for_buttonstep_action() {
    _step();
  }
  public void _method_for_resetButton_action() {
    _reset();
  }
  public double _method_for_slidersigma_maximum() {
    // The slider's upper bound tracks L, which gives 0.5 with the default L of 1.
    return L/2;
  }
  public void _method_for_slidersigma_dragaction() {
    // sigma2 is cached rather than derived on each use, so it must be refreshed whenever the
    // slider moves sigma, or the pulse keeps its old width. For example, sigma 0.3 gives sigma2
    // 0.18.
    sigma2 = 2*sigma*sigma;
  }
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  static {
    __translatorUtil = new TranslatorResourceUtil("users.ntnu.fkh.wave_reflectfromoneend_pkg.wave_reflectfromoneend");
    __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
  }
  /**
   * Handles the two known page names and prints a warning for any other name.
   */
  public void _setPageEnabled(String name, boolean _enable) {
    boolean __found = false;
    if ("Evol Page".equals(name)) {
      __found = true;
      _isEnabled_evolution1 = _enable;
      // Toggling evolution also flags the solver to reinitialize from the current xc and t.
      _resetSolvers();
    }
    if ("FixRel Page".equals(name)) {
      __found = true;
      _isEnabled_constraints1 = _enable;
    }
    if (!__found) System.out.println("_setPageEnabled() warning. Page not found: "+name);
  }
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Integrates the state {xc, t}, where xc changes at rate vx and t at rate 1. One Euler step of
   * dt therefore adds vx*dt to xc, for example 0.25 × 0.05 = 0.0125.
   */
  private class _ODE_evolution1 implements EJSODE {
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustReinitialize = true;
  
    _ODE_evolution1() {
      __solverClass = Euler.class;
      __instantiateSolver();
      // Registering under "Evol Page" lets _setPageEnabled, _getODE and _setSolverClass find this
      // ODE by that name.
      _privateOdesList.put("Evol Page",this);
    }
  
    public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }
  
    public void setSolverClass(Class<?> solverClass) {
      __solverClass = solverClass;
      __instantiateSolver();
    }
  
    private void __instantiateSolver() {
      // The new array starts at zero, so pushing xc and t flags reinitialization whenever either
      // value is nonzero.
      __state = new double[2];
      __pushState();
      try {
        // The solver class needs a constructor taking an ODE that reflection can call. If this
        // fails, the stack trace is printed and the event solver wraps whatever __solver holds.
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
      } catch (Exception e) { e.printStackTrace(); }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }
  
    public void setEnabled(boolean _enable) { __isEnabled = _enable; }
  
    public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
  
    public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
  
    /**
     * Uses dt as the initial step and fixes the solver options. Clearing __mustInitialize stops
     * __privateStep from calling this again until the solver is rebuilt.
     */
    public void initializeSolver() {
      __pushState();
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(1e-5, 1e-5);
      __mustReinitialize = true;
      __mustInitialize = false;
    }
    /**
     * Copies xc and then t in the fixed order that __privateStep reads back. A difference from the
     * stored value forces a reinitialize, so a value edited between steps replaces the solver's
     * copy.
     */
    private void __pushState() {
      int i=0;
      if (__state[i]!=xc) __mustReinitialize = true;
      __state[i++] = xc;
      if (__state[i]!=t) __mustReinitialize = true;
      __state[i++] = t;
    }
    public void resetSolver() {
      __mustReinitialize = true;
    }
  
    /**
     * Once the user answers Yes, later errors print only to stderr and show no dialog. Cancel
     * pauses the simulation, and No continues this time.
     */
    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      int _option = JOptionPane.showConfirmDialog(
        _view.getComponent(_simulation.getMainWindow()),
        Simulation.getEjsString("ODEError.Continue"),  // Message
        Simulation.getEjsString("Error"),  // Title
        JOptionPane.YES_NO_CANCEL_OPTION  // Option: select among Yes, No and Cancel
      );
      if (_option == JOptionPane.YES_OPTION) __ignoreErrors = true;
      else if (_option == JOptionPane.CANCEL_OPTION) _pause();
    }
  
    public double step() { return __privateStep(false); } // do not use external max step
  
    public double solverStep() { return __privateStep(true); } // use external max step
  
    private double __privateStep(boolean isSolverStep) {
      // A disabled ODE returns 0 without touching xc or t.
      if (!__isEnabled) return 0;
      if (__mustInitialize) {
        initializeSolver();
      }
      // Step sizes and limits are set again on every call, so a dt changed between steps takes
      // effect on the next step.
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
     __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(1e-5, 1e-5);
      __pushState(); // user may have changed the ODE state
      if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      // maxStep is used only through solverStep, while step advances by the step size set above.
      double result = isSolverStep ? __eventSolver.maxStep() : __eventSolver.step();
      int i=0;
      // Reads the results back in the same order __pushState wrote them.
      xc = __state[i++];
      t = __state[i++];
      // A NaN result signals a solver failure; by this point xc and t have already been copied
      // back from the state.
      if (Double.isNaN(result)) __errorAction();
      return result;
    }
  
    public double[] getState() { return __state; }
  
    /**
     * Ignores the incoming state, because the rates depend only on the field vx, which the
     * constraint flips at each bounce.
     */
    public void getRate(double[] state, double[] rate) { // Called by solver evaluation
      // With a two-element state this slot is index 1, which the t rate below then overwrites with
      // 1.
      rate[rate.length-1] = 0; // last position is  dt/dt
      int i = 0;
      rate[i++] = vx; // dxc/dt = vx
      rate[i++] = 1; // dt/dt = 1
    }
  } // end of evolution1
  /**
   * Bounces the pulse centre. Left: mirrored about -L, only while moving left (L=1: -1.05 becomes
   * -0.95). Right: mirrored about 3L with no direction test (3.05 becomes 2.95).
   */
  public void _constraints1() {
    // The direction test stops a centre that is already heading right from being flipped back
    // again.
    if ((xc<-L) && (vx<0))
    {
        xc = -L2-xc;
        vx = -vx;
    }
    // When vx was positive, mirroring leaves the centre below 3L and heading left, so this test
    // does not fire again on the next step.
    if (xc>3*L)
    {
        vx = -vx;
        xc = L6-xc;
    }
  } // end of constraints1
} // end of class
