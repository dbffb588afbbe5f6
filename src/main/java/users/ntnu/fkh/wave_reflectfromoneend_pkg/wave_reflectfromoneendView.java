/*
 * Builds and runs the window for a simulation that draws a pulse along a line with hidden strips
 * and marker lines, shown as the sum of four signed Gaussian bumps, with its separate parts as
 * optional gray curves. The constructor links the view and the model, builds every element on the
 * Swing event thread through createControl, then registers one listener per model variable. Values
 * travel both ways under one per-variable flag: propagateValues writes model fields into the view,
 * read(String) copies view values back into the model, and blockVariable stops propagateValues
 * from overwriting a value until read(String) has stored it. reset() reapplies fixed element
 * properties and clears every flag.
 */
package users.ntnu.fkh.wave_reflectfromoneend_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * View class for the simulation
 */
class wave_reflectfromoneendView extends EjsControl implements View  {

  /**
   * Owning simulation; it supplies the model, the play and pause state for the play/pause button,
   * and translateString for every visible label.
   */
  private wave_reflectfromoneendSimulation _simulation;
  /**
   * Model whose public fields read(String) writes and propagateValues reads. Property strings of
   * the form %_model._method_for_...()% name its methods, so a renamed model method must also be
   * renamed here.
   */
  private wave_reflectfromoneend _model;

  /**
   * Handles to the Swing and drawing objects, each cast from the getObject() of the element
   * created in createControl. Being fields, they are null until createControl has run, so nothing
   * in the constructor before that call may use them.
   */
  public Component drawingFrame;                    // Field public Component drawingFrame
  public DrawingPanel2D drawingPanel;               // Field public DrawingPanel2D drawingPanel
  public ElementPolygon analyticCurve;              // Field public ElementPolygon analyticCurve
  public ElementShape shapeL;                       // Field public ElementShape shapeL
  public ElementShape shapeR;                       // Field public ElementShape shapeR
  public ElementShape shapeL2;                      // Field public ElementShape shapeL2
  public ElementShape shapeR2;                      // Field public ElementShape shapeR2
  public ElementPolygon analyticCurveRA;            // Field public ElementPolygon analyticCurveRA
  public ElementPolygon analyticCurveRB;            // Field public ElementPolygon analyticCurveRB
  public ElementPolygon analyticCurveLA;            // Field public ElementPolygon analyticCurveLA
  public ElementPolygon analyticCurveLB;            // Field public ElementPolygon analyticCurveLB
  public ElementPolygon analyticCurveR;             // Field public ElementPolygon analyticCurveR
  public ElementPolygon analyticCurveL;             // Field public ElementPolygon analyticCurveL
  public ElementSegment segmenth;                   // Field public ElementSegment segmenth
  public ElementSegment segment;                    // Field public ElementSegment segment
  public ElementSegment segment2;                   // Field public ElementSegment segment2
  public ElementShape shape2;                       // Field public ElementShape shape2
  public ElementShape shape;                        // Field public ElementShape shape
  public JPanel panel;                              // Field public JPanel panel
  public JPanel panel2;                             // Field public JPanel panel2
  public JCheckBox checkBoxL2;                      // Field public JCheckBox checkBoxL2
  public JCheckBox checkBoxL;                       // Field public JCheckBox checkBoxL
  public JPanel buttonsPanel;                       // Field public JPanel buttonsPanel
  public JButton playPauseButton;                   // Field public JButton playPauseButton
  public JButton buttonstep;                        // Field public JButton buttonstep
  public JButton resetButton;                       // Field public JButton resetButton
  public JSliderDouble slidersigma;                 // Field public JSliderDouble slidersigma
  public JPanel panel3;                             // Field public JPanel panel3
  public JCheckBox checkBoxR;                       // Field public JCheckBox checkBoxR
  public JCheckBox checkBoxR2;                      // Field public JCheckBox checkBoxR2

  /**
   * One flag per model variable, thirty in all, each starting true. While a flag is false,
   * propagateValues leaves that variable's view value alone. Only read(String) and reset() set it
   * back to true. Adding a model variable means adding a flag here and matching entries in read,
   * propagateValues, blockVariable, reset and the listener list in the constructor.
   */
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __npt_canBeChanged__ = true;
  private boolean __bg_canBeChanged__ = true;
  private boolean __showR_canBeChanged__ = true;
  private boolean __showL_canBeChanged__ = true;
  private boolean __showR2_canBeChanged__ = true;
  private boolean __showL2_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __n2_canBeChanged__ = true;
  private boolean __L_canBeChanged__ = true;
  private boolean __L2_canBeChanged__ = true;
  private boolean __L4_canBeChanged__ = true;
  private boolean __L6_canBeChanged__ = true;
  private boolean __sigma_canBeChanged__ = true;
  private boolean __sigma2_canBeChanged__ = true;
  private boolean __xc_canBeChanged__ = true;
  private boolean __vx0_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __h_canBeChanged__ = true;
  private boolean __xcs_canBeChanged__ = true;
  private boolean __sign1_canBeChanged__ = true;

  /**
   * wave_reflectfromoneendView constructor
   *
   * @param simulation Simulation
   * @param _viewName String
   * @param _frame Frame
   */
  public wave_reflectfromoneendView(wave_reflectfromoneendSimulation simulation, String _viewName, Frame _frame) {
    // Everything after this call relies on the base control having been set up with the
    // simulation, view name and parent frame.
    super(simulation,_viewName,_frame);
    _simulation = simulation;
    // The cast assumes the simulation's model is a wave_reflectfromoneend; any other model type
    // throws ClassCastException here, before any element exists.
    _model = (wave_reflectfromoneend)simulation.getModel();
    // The model gets its back-reference before _resetModel() and initialize() run, so model code
    // reached from those calls can already see this view.
    _model._view = this;
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before any element is built, so the first update() and createControl read
    // initialized fields rather than Java defaults.
    _model._resetModel();
    initialize();
    // Simulation updating stays off while the elements are created and the first two update()
    // passes run. It is switched back on only after the element menu entries exist.
    setUpdateSimulation(false);
    // get the JNLP codebase, if any, to resolve the resource paths
    try {
        // If jnlp.codebase is not set, getProperty returns null and new URL(null) throws
        // MalformedURLException. The empty catch absorbs that, and any other failure, so the
        // codebase simply stays unset and construction goes on.
        setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch(Exception _exc)       { }
    // Update
    update();
    // create the control on the event dispatch thread
    if ( SwingUtilities.isEventDispatchThread() ) createControl();
    else {
      try {
        // invokeAndWait blocks the calling thread until createControl finishes on the event
        // thread, so the update() that follows already sees all the elements. An exception from
        // createControl or an interrupt is only printed, and construction continues.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
          createControl();
        }});
      } catch(InvocationTargetException exc) { exc.printStackTrace();  }
      catch(InterruptedException exc) { exc.printStackTrace(); }
    }
    // Update
    addElementsMenuEntries();
    // This second pass pushes model values into the elements that createControl has just made; the
    // first pass ran before any element existed.
    update();
    // With updating back on, the thirty listeners below each attach the action text apply("name")
    // to one model variable. The names must match those handled in read(String), propagateValues
    // and blockVariable, or a changed value never reaches the model.
    setUpdateSimulation(true);
    // And addListeners
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("size","apply(\"size\")");
    addListener("pi","apply(\"pi\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("npt","apply(\"npt\")");
    addListener("bg","apply(\"bg\")");
    addListener("showR","apply(\"showR\")");
    addListener("showL","apply(\"showL\")");
    addListener("showR2","apply(\"showR2\")");
    addListener("showL2","apply(\"showL2\")");
    addListener("n","apply(\"n\")");
    addListener("n2","apply(\"n2\")");
    addListener("L","apply(\"L\")");
    addListener("L2","apply(\"L2\")");
    addListener("L4","apply(\"L4\")");
    addListener("L6","apply(\"L6\")");
    addListener("sigma","apply(\"sigma\")");
    addListener("sigma2","apply(\"sigma2\")");
    addListener("xc","apply(\"xc\")");
    addListener("vx0","apply(\"vx0\")");
    addListener("vx","apply(\"vx\")");
    addListener("h","apply(\"h\")");
    addListener("xcs","apply(\"xcs\")");
    addListener("sign1","apply(\"sign1\")");
  }

  /**
   * Left empty; only the per-name overload below copies anything into the model.
   */
  public void read() {
  }

  /**
   * Copies the value of the named view variable into the model
   * @param _data String
   */
  public void read(String _data) {
    // Every branch is a separate if, not else-if, so a name is checked against all thirty
    // variables. An unknown name, or null, matches none and changes nothing. A matching branch
    // stores the view value into the model field of the same name and re-enables propagation for
    // it, undoing blockVariable. Example: after blockVariable("sigma"), read("sigma") sets
    // _model.sigma from the view and the flag back to true, so the next propagateValues writes
    // sigma out again.
    if("t".equals(_data)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_data)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("range".equals(_data)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("xmin".equals(_data)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_data)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_data)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_data)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("size".equals(_data)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("pi".equals(_data)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if("stroke".equals(_data)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if("npt".equals(_data)) {
      // npt, n and n2 are int fields and are read with getInt; every other number here is a
      // double.
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if("bg".equals(_data)) {
      // The cast throws ClassCastException if the view holds a non-Color object under bg; a null
      // object yields a null background colour.
      _model.bg = (Color)getObject("bg");
      __bg_canBeChanged__ = true;
    }
    if("showR".equals(_data)) {
      // The four show flags are booleans. showL and showR also drive the visibility of
      // analyticCurveL and analyticCurveR and the enabled state of checkBoxL2 and checkBoxR2.
      _model.showR = getBoolean("showR");
      __showR_canBeChanged__ = true;
    }
    if("showL".equals(_data)) {
      _model.showL = getBoolean("showL");
      __showL_canBeChanged__ = true;
    }
    if("showR2".equals(_data)) {
      _model.showR2 = getBoolean("showR2");
      __showR2_canBeChanged__ = true;
    }
    if("showL2".equals(_data)) {
      _model.showL2 = getBoolean("showL2");
      __showL2_canBeChanged__ = true;
    }
    if("n".equals(_data)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("n2".equals(_data)) {
      _model.n2 = getInt("n2");
      __n2_canBeChanged__ = true;
    }
    if("L".equals(_data)) {
      _model.L = getDouble("L");
      __L_canBeChanged__ = true;
    }
    if("L2".equals(_data)) {
      _model.L2 = getDouble("L2");
      __L2_canBeChanged__ = true;
    }
    if("L4".equals(_data)) {
      _model.L4 = getDouble("L4");
      __L4_canBeChanged__ = true;
    }
    if("L6".equals(_data)) {
      _model.L6 = getDouble("L6");
      __L6_canBeChanged__ = true;
    }
    if("sigma".equals(_data)) {
      _model.sigma = getDouble("sigma");
      __sigma_canBeChanged__ = true;
    }
    if("sigma2".equals(_data)) {
      _model.sigma2 = getDouble("sigma2");
      __sigma2_canBeChanged__ = true;
    }
    if("xc".equals(_data)) {
      _model.xc = getDouble("xc");
      __xc_canBeChanged__ = true;
    }
    if("vx0".equals(_data)) {
      _model.vx0 = getDouble("vx0");
      __vx0_canBeChanged__ = true;
    }
    if("vx".equals(_data)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if("h".equals(_data)) {
      _model.h = getDouble("h");
      __h_canBeChanged__ = true;
    }
    if("xcs".equals(_data)) {
      _model.xcs = getDouble("xcs");
      __xcs_canBeChanged__ = true;
    }
    if("sign1".equals(_data)) {
      _model.sign1 = getDouble("sign1");
      __sign1_canBeChanged__ = true;
    }
  }

  /**
   * Pushes the model's current field values into the view variables. Any variable whose flag
   * blockVariable has cleared is skipped, so a value set in the view is not replaced by the stale
   * model field before read(String) has copied it.
   */
  public void propagateValues() {
    // The play and pause state is pushed on every pass with no flag, so the play/pause button,
    // bound to _isPaused, always follows the simulation's real state.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each guarded write below uses the same pattern: a true flag means the model owns the value
    // and it is copied out; a false flag means the view's value is kept as it is.
    if(__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if(__range_canBeChanged__) {
      setValue("range",_model.range);
    }
    if(__xmin_canBeChanged__) {
      setValue("xmin",_model.xmin);
    }
    if(__xmax_canBeChanged__) {
      setValue("xmax",_model.xmax);
    }
    if(__ymin_canBeChanged__) {
      setValue("ymin",_model.ymin);
    }
    if(__ymax_canBeChanged__) {
      setValue("ymax",_model.ymax);
    }
    if(__size_canBeChanged__) {
      setValue("size",_model.size);
    }
    if(__pi_canBeChanged__) {
      setValue("pi",_model.pi);
    }
    if(__stroke_canBeChanged__) {
      setValue("stroke",_model.stroke);
    }
    if(__npt_canBeChanged__) {
      setValue("npt",_model.npt);
    }
    if(__bg_canBeChanged__) {
      setValue("bg",_model.bg);
    }
    if(__showR_canBeChanged__) {
      setValue("showR",_model.showR);
    }
    if(__showL_canBeChanged__) {
      setValue("showL",_model.showL);
    }
    if(__showR2_canBeChanged__) {
      setValue("showR2",_model.showR2);
    }
    if(__showL2_canBeChanged__) {
      setValue("showL2",_model.showL2);
    }
    if(__n_canBeChanged__) {
      setValue("n",_model.n);
    }
    if(__n2_canBeChanged__) {
      setValue("n2",_model.n2);
    }
    if(__L_canBeChanged__) {
      setValue("L",_model.L);
    }
    if(__L2_canBeChanged__) {
      setValue("L2",_model.L2);
    }
    if(__L4_canBeChanged__) {
      setValue("L4",_model.L4);
    }
    if(__L6_canBeChanged__) {
      setValue("L6",_model.L6);
    }
    if(__sigma_canBeChanged__) {
      setValue("sigma",_model.sigma);
    }
    if(__sigma2_canBeChanged__) {
      setValue("sigma2",_model.sigma2);
    }
    if(__xc_canBeChanged__) {
      setValue("xc",_model.xc);
    }
    if(__vx0_canBeChanged__) {
      setValue("vx0",_model.vx0);
    }
    if(__vx_canBeChanged__) {
      setValue("vx",_model.vx);
    }
    if(__h_canBeChanged__) {
      setValue("h",_model.h);
    }
    if(__xcs_canBeChanged__) {
      setValue("xcs",_model.xcs);
    }
    if(__sign1_canBeChanged__) {
      setValue("sign1",_model.sign1);
    }
  }

  /**
   * Clears the propagation flag of the named variable so that propagateValues stops writing it. It
   * stays cleared until read(String) for the same name or reset() sets it true again. Unknown
   * names and null match no branch and are ignored. Calling it twice for one name has the same
   * effect as calling it once.
   */
  public void blockVariable(String _variableName) {
    if("t".equals(_variableName)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(_variableName)) {
      __dt_canBeChanged__ = false;
    }
    if("range".equals(_variableName)) {
      __range_canBeChanged__ = false;
    }
    if("xmin".equals(_variableName)) {
      __xmin_canBeChanged__ = false;
    }
    if("xmax".equals(_variableName)) {
      __xmax_canBeChanged__ = false;
    }
    if("ymin".equals(_variableName)) {
      __ymin_canBeChanged__ = false;
    }
    if("ymax".equals(_variableName)) {
      __ymax_canBeChanged__ = false;
    }
    if("size".equals(_variableName)) {
      __size_canBeChanged__ = false;
    }
    if("pi".equals(_variableName)) {
      __pi_canBeChanged__ = false;
    }
    if("stroke".equals(_variableName)) {
      __stroke_canBeChanged__ = false;
    }
    if("npt".equals(_variableName)) {
      __npt_canBeChanged__ = false;
    }
    if("bg".equals(_variableName)) {
      __bg_canBeChanged__ = false;
    }
    if("showR".equals(_variableName)) {
      __showR_canBeChanged__ = false;
    }
    if("showL".equals(_variableName)) {
      __showL_canBeChanged__ = false;
    }
    if("showR2".equals(_variableName)) {
      __showR2_canBeChanged__ = false;
    }
    if("showL2".equals(_variableName)) {
      __showL2_canBeChanged__ = false;
    }
    if("n".equals(_variableName)) {
      __n_canBeChanged__ = false;
    }
    if("n2".equals(_variableName)) {
      __n2_canBeChanged__ = false;
    }
    if("L".equals(_variableName)) {
      __L_canBeChanged__ = false;
    }
    if("L2".equals(_variableName)) {
      __L2_canBeChanged__ = false;
    }
    if("L4".equals(_variableName)) {
      __L4_canBeChanged__ = false;
    }
    if("L6".equals(_variableName)) {
      __L6_canBeChanged__ = false;
    }
    if("sigma".equals(_variableName)) {
      __sigma_canBeChanged__ = false;
    }
    if("sigma2".equals(_variableName)) {
      __sigma2_canBeChanged__ = false;
    }
    if("xc".equals(_variableName)) {
      __xc_canBeChanged__ = false;
    }
    if("vx0".equals(_variableName)) {
      __vx0_canBeChanged__ = false;
    }
    if("vx".equals(_variableName)) {
      __vx_canBeChanged__ = false;
    }
    if("h".equals(_variableName)) {
      __h_canBeChanged__ = false;
    }
    if("xcs".equals(_variableName)) {
      __xcs_canBeChanged__ = false;
    }
    if("sign1".equals(_variableName)) {
      __sign1_canBeChanged__ = false;
    }
  }

  /**
   * Creates every element in parent-before-child order, because each child names its parent
   * element by string and that parent must already be registered. Property values that are plain
   * identifiers such as xmin or L bind to view variables. Values in %...% call model methods.
   * Values with inner quotes, such as "\"show\"", are literal text. Every element after the hidden
   * frame runs updateAfterModelAction() as a second action.
   */
  private void createControl() {
    // Hidden 100 by 100 frame with waitForReset set; no other element names it as a parent.
    addElement(new ControlFrame() ,"_TOP_SECRET_"  )
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100")
    ;
    // Main window, placed at 0,0. Closing it exits and runs _model._onExit(). Its title and its
    // size (default 759 by 440) come from translateString, so a translation can change the window
    // size as well as its title.
    drawingFrame = (Component)addElement(new ControlFrame() ,"drawingFrame"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","0,0")
      .setProperty("size",_simulation.translateString("View.drawingFrame.size","\"759,440\""))
      .getObject();
    // Autoscaling is off on both axes, so the visible range is exactly xmin..xmax by ymin..ymax
    // and changes only when those model fields change. square keeps one unit the same length on
    // both axes. The background follows bg, the same colour the masking strips use.
    drawingPanel = (DrawingPanel2D)addElement(new ControlDrawingPanel() ,"drawingPanel"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","drawingFrame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .setProperty("background","bg")
      .getObject();
    // Full pulse over xmin..xmax: h times the sum of four Gaussians, each exp(-u*u/sigma2), with
    // signs +,-,+,- and centres xc, L2-xc, -L2-xc and xc-L4. Example: with h=1 and sigma2=2, at
    // x=xc+1 the first term alone is exp(-0.5), about 0.607, and the other three add their own
    // tails. The point count comes from a model method rather than n.
    analyticCurve = (ElementPolygon)addElement(new ControlAnalyticCurve2D() ,"analyticCurve"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("points","%_model._method_for_analyticCurve_points()%")
      .setProperty("min","xmin")
      .setProperty("max","xmax")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","h*(Math.exp(-(x-xc)*(x-xc)/sigma2)-Math.exp(-(x+xc-L2)*(x+xc-L2)/sigma2)+Math.exp(-(x+xc+L2)*(x+xc+L2)/sigma2)-Math.exp(-(x-xc+L4)*(x-xc+L4)/sigma2))")
      .setProperty("javaSyntax","true")
      .setProperty("lineColor","BLUE")
      .setProperty("lineWidth","stroke")
      .getObject();
    // Strip L wide and range tall at y=0, with both outline and fill in bg, the panel background
    // colour, so the strip itself does not stand out against the panel. Its x comes from the
    // model.
    shapeL = (ElementShape)addElement(new ControlShape2D() ,"shapeL"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","%_model._method_for_shapeL_x()%")
      .setProperty("y","0")
      .setProperty("sizeX","L")
      .setProperty("sizeY","range")
      .setProperty("style","RECTANGLE")
      .setProperty("lineColor","bg")
      .setProperty("fillColor","bg")
      .getObject();
    // Same kind of background-coloured strip as shapeL, with its own model-computed x.
    shapeR = (ElementShape)addElement(new ControlShape2D() ,"shapeR"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","%_model._method_for_shapeR_x()%")
      .setProperty("y","0")
      .setProperty("sizeX","L")
      .setProperty("sizeY","range")
      .setProperty("style","RECTANGLE")
      .setProperty("lineColor","bg")
      .setProperty("fillColor","bg")
      .getObject();
    // Translucent dark strip (RGBA 64,64,64,64) of width L, fixed at x=L and anchored WEST, while
    // shapeR2 is anchored EAST at a model-computed x.
    shapeL2 = (ElementShape)addElement(new ControlShape2D() ,"shapeL2"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","L")
      .setProperty("y","0")
      .setProperty("sizeX","L")
      .setProperty("sizeY","range")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","WEST")
      .setProperty("lineColor","64,64,64,64")
      .setProperty("fillColor","64,64,64,64")
      .getObject();
    // Translucent strip like shapeL2, with the opposite anchor and its x taken from the model.
    shapeR2 = (ElementShape)addElement(new ControlShape2D() ,"shapeR2"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","%_model._method_for_shapeR2_x()%")
      .setProperty("y","0")
      .setProperty("sizeX","L")
      .setProperty("sizeY","range")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","EAST")
      .setProperty("lineColor","64,64,64,64")
      .setProperty("fillColor","64,64,64,64")
      .getObject();
    // Only the first term of the full pulse, the positive bump centred at xc, drawn in
    // half-transparent gray over 0..xmax. Its visibility comes from a model method, not straight
    // from a show flag.
    analyticCurveRA = (ElementPolygon)addElement(new ControlAnalyticCurve2D() ,"analyticCurveRA"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("points","%_model._method_for_analyticCurveRA_points()%")
      .setProperty("min","0")
      .setProperty("max","xmax")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","h*Math.exp(-(x-xc)*(x-xc)/sigma2)")
      .setProperty("javaSyntax","true")
      .setProperty("visible","%_model._method_for_analyticCurveRA_visible()%")
      .setProperty("lineColor","128,128,128,128")
      .setProperty("lineWidth","stroke")
      .getObject();
    // Only the second term, the negative bump centred at L2-xc, over 0..xmax. Together with
    // analyticCurveRA it equals the full pulse minus its third and fourth terms, so the gray pair
    // on the right leaves out the bumps centred at -L2-xc and xc-L4.
    analyticCurveRB = (ElementPolygon)addElement(new ControlAnalyticCurve2D() ,"analyticCurveRB"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("points","%_model._method_for_analyticCurveRB_points()%")
      .setProperty("min","0")
      .setProperty("max","xmax")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","-h*Math.exp(-(x+xc-L2)*(x+xc-L2)/sigma2)")
      .setProperty("javaSyntax","true")
      .setProperty("visible","%_model._method_for_analyticCurveRB_visible()%")
      .setProperty("lineColor","128,128,128,128")
      .setProperty("lineWidth","stroke")
      .getObject();
    // First and fourth terms of the full pulse over xmin..0. Added to analyticCurveLB, whose terms
    // are the second and third, it gives back the full expression of analyticCurve exactly. It
    // uses n points, where the right-hand gray curves get their count from model methods.
    analyticCurveLA = (ElementPolygon)addElement(new ControlAnalyticCurve2D() ,"analyticCurveLA"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("points","n")
      .setProperty("min","xmin")
      .setProperty("max","0")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","h*(Math.exp(-(x-xc)*(x-xc)/sigma2)-Math.exp(-(x-xc+L4)*(x-xc+L4)/sigma2))")
      .setProperty("javaSyntax","true")
      .setProperty("visible","%_model._method_for_analyticCurveLA_visible()%")
      .setProperty("lineColor","128,128,128,128")
      .setProperty("lineWidth","stroke")
      .getObject();
    // Second and third terms over xmin..0, written as -h*(G2-G3), which is -h*G2 + h*G3. Keep its
    // terms in step with analyticCurveLA if the full expression changes, or the two no longer add
    // up to the main curve.
    analyticCurveLB = (ElementPolygon)addElement(new ControlAnalyticCurve2D() ,"analyticCurveLB"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("points","n")
      .setProperty("min","xmin")
      .setProperty("max","0")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","-h*(Math.exp(-(x+xc-L2)*(x+xc-L2)/sigma2)-Math.exp(-(x+xc+L2)*(x+xc+L2)/sigma2))")
      .setProperty("javaSyntax","true")
      .setProperty("visible","%_model._method_for_analyticCurveLB_visible()%")
      .setProperty("lineColor","128,128,128,128")
      .setProperty("lineWidth","stroke")
      .getObject();
    // The same expression as analyticCurve, so it goes on from it at x=L. This curve covers L..xmax
    // and is drawn only while showR is true.
    analyticCurveR = (ElementPolygon)addElement(new ControlAnalyticCurve2D() ,"analyticCurveR"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("points","n")
      .setProperty("min","L")
      .setProperty("max","xmax")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","h*(Math.exp(-(x-xc)*(x-xc)/sigma2)-Math.exp(-(x+xc-L2)*(x+xc-L2)/sigma2)+Math.exp(-(x+xc+L2)*(x+xc+L2)/sigma2)-Math.exp(-(x-xc+L4)*(x-xc+L4)/sigma2))")
      .setProperty("javaSyntax","true")
      .setProperty("visible","showR")
      .setProperty("lineColor","0,0,255,192")
      .setProperty("lineWidth","stroke")
      .getObject();
    // Same full expression as analyticCurve, in semi-opaque blue, shown only while showL is true.
    // It starts at xmin, and its right end comes from a model method rather than a fixed value.
    analyticCurveL = (ElementPolygon)addElement(new ControlAnalyticCurve2D() ,"analyticCurveL"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("points","n")
      .setProperty("min","xmin")
      .setProperty("max","%_model._method_for_analyticCurveL_max()%")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","h*(Math.exp(-(x-xc)*(x-xc)/sigma2)-Math.exp(-(x+xc-L2)*(x+xc-L2)/sigma2)+Math.exp(-(x+xc+L2)*(x+xc+L2)/sigma2)-Math.exp(-(x-xc+L4)*(x-xc+L4)/sigma2))")
      .setProperty("javaSyntax","true")
      .setProperty("visible","showL")
      .setProperty("lineColor","0,0,255,192")
      .setProperty("lineWidth","stroke")
      .getObject();
    // Horizontal line along y=0 starting at xmin. Its length comes from the model, so it need not
    // reach xmax.
    segmenth = (ElementSegment)addElement(new ControlSegment2D() ,"segmenth"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","xmin")
      .setProperty("y","0")
      .setProperty("sizeX","%_model._method_for_segmenth_sizeX()%")
      .setProperty("sizeY","0")
      .setProperty("lineWidth","stroke")
      .getObject();
    // Vertical line at x=L rising from ymin by a model-computed height. It sits at the same x as
    // shape2 and as the left edge of analyticCurveR.
    segment = (ElementSegment)addElement(new ControlSegment2D() ,"segment"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","L")
      .setProperty("y","ymin")
      .setProperty("sizeX","0")
      .setProperty("sizeY","%_model._method_for_segment_sizeY()%")
      .setProperty("lineWidth","stroke")
      .getObject();
    // Second vertical line from ymin, with both its x and its height taken from model methods.
    segment2 = (ElementSegment)addElement(new ControlSegment2D() ,"segment2"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","%_model._method_for_segment2_x()%")
      .setProperty("y","ymin")
      .setProperty("sizeX","0")
      .setProperty("sizeY","%_model._method_for_segment2_sizeY()%")
      .setProperty("lineWidth","stroke")
      .getObject();
    // Fixed yellow marker of size by size at (L, 0).
    shape2 = (ElementShape)addElement(new ControlShape2D() ,"shape2"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","L")
      .setProperty("y","0")
      .setProperty("sizeX","size")
      .setProperty("sizeY","size")
      .setProperty("fillColor","YELLOW")
      .getObject();
    // Yellow marker whose x and y both come from model methods. It uses the same size as shape2,
    // so changing size resizes both markers, and it also changes the slider's lower bound.
    shape = (ElementShape)addElement(new ControlShape2D() ,"shape"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","%_model._method_for_shape_x()%")
      .setProperty("y","%_model._method_for_shape_y()%")
      .setProperty("sizeX","size")
      .setProperty("sizeY","size")
      .setProperty("fillColor","YELLOW")
      .getObject();
    // Control strip along the bottom of the window. Its BORDER layout puts the left checkboxes
    // west, the buttons in the centre and the right checkboxes east.
    panel = (JPanel)addElement(new ControlPanel() ,"panel"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","BORDER:0,0")
      .getObject();
    // Holds the two checkboxes that control the left-hand curves.
    panel2 = (JPanel)addElement(new ControlPanel() ,"panel2"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","panel")
      .setProperty("layout","FLOW:center,0,0")
      .getObject();
    // Toggles showL2 and is enabled only while showL is true, so the components option cannot be
    // changed while the left curve is hidden. Unticking showL leaves showL2 at whatever value it
    // had.
    checkBoxL2 = (JCheckBox)addElement(new ControlCheckBox() ,"checkBoxL2"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","panel2")
      .setProperty("variable","showL2")
      .setProperty("text",_simulation.translateString("View.checkBoxL2.text","\"components\""))
      .setProperty("enabled","showL")
      .getObject();
    // Toggles showL, which shows or hides analyticCurveL and enables or disables checkBoxL2.
    checkBoxL = (JCheckBox)addElement(new ControlCheckBox() ,"checkBoxL"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel2")
      .setProperty("variable","showL")
      .setProperty("text",_simulation.translateString("View.checkBoxL.text","\"show\""))
      .getObject();
    // Holds play/pause, step, reset and the sigma slider in one horizontal row.
    buttonsPanel = (JPanel)addElement(new ControlPanel() ,"buttonsPanel"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel")
      .setProperty("layout","HBOX")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // Bound to _isPaused, which propagateValues refreshes from the simulation on every pass. The
    // on image and action are used in one state and the off image and action in the other, and
    // each action calls its own model method.
    playPauseButton = (JButton)addElement(new ControlTwoStateButton() ,"playPauseButton"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","_isPaused")
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
      .getObject();
    // Whether stepping is allowed is decided by a model method, re-evaluated as the view updates.
    buttonstep = (JButton)addElement(new ControlButton() ,"buttonstep"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("text",_simulation.translateString("View.buttonstep.text","\"step\""))
      .setProperty("enabled","%_model._method_for_buttonstep_enabled()%")
      .setProperty("action","_model._method_for_buttonstep_action()")
      .getObject();
    // Runs the model's reset method. Its image path comes through translateString like every other
    // label.
    resetButton = (JButton)addElement(new ControlButton() ,"resetButton"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .getObject();
    // Edits sigma between size and a model-computed maximum, so making size larger also raises the
    // slider's minimum. While it is dragged, a model method runs. The display format shows two
    // decimals after the label text.
    slidersigma = (JSliderDouble)addElement(new ControlSlider() ,"slidersigma"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","sigma")
      .setProperty("minimum","size")
      .setProperty("maximum","%_model._method_for_slidersigma_maximum()%")
      .setProperty("format",_simulation.translateString("View.slidersigma.format","\"sigma=0.00\""))
      .setProperty("dragaction","_model._method_for_slidersigma_dragaction()")
      .getObject();
    // Holds the two checkboxes that control the right-hand curves, mirroring panel2.
    panel3 = (JPanel)addElement(new ControlPanel() ,"panel3"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","panel")
      .setProperty("layout","FLOW:center,0,0")
      .getObject();
    // Toggles showR, which shows or hides analyticCurveR and enables or disables checkBoxR2.
    checkBoxR = (JCheckBox)addElement(new ControlCheckBox() ,"checkBoxR"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel3")
      .setProperty("variable","showR")
      .setProperty("text",_simulation.translateString("View.checkBoxR.text","\"show\""))
      .getObject();
    // Toggles showR2 and is enabled only while showR is true, matching the checkBoxL2 and showL
    // pair.
    checkBoxR2 = (JCheckBox)addElement(new ControlCheckBox() ,"checkBoxR2"  )
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel3")
      .setProperty("variable","showR2")
      .setProperty("text",_simulation.translateString("View.checkBoxR2.text","\"components\""))
      .setProperty("enabled","showR")
      .getObject();
  }

  /**
   * Method to reset this view back to its initial state
   */
  public void reset() {
    // Reapplies only the fixed literal properties from createControl, such as titles, functions,
    // colours and styles. Properties bound to variables or model methods are left to the next
    // propagation. Then all thirty propagation flags are set back to true before the base reset
    // runs.
    getElement("drawingFrame")
      .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
      .setProperty("visible","true");
    getElement("drawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true");
    getElement("analyticCurve")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","h*(Math.exp(-(x-xc)*(x-xc)/sigma2)-Math.exp(-(x+xc-L2)*(x+xc-L2)/sigma2)+Math.exp(-(x+xc+L2)*(x+xc+L2)/sigma2)-Math.exp(-(x-xc+L4)*(x-xc+L4)/sigma2))")
      .setProperty("javaSyntax","true")
      .setProperty("lineColor","BLUE");
    getElement("shapeL")
      .setProperty("y","0")
      .setProperty("style","RECTANGLE");
    getElement("shapeR")
      .setProperty("y","0")
      .setProperty("style","RECTANGLE");
    getElement("shapeL2")
      .setProperty("y","0")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","WEST")
      .setProperty("lineColor","64,64,64,64")
      .setProperty("fillColor","64,64,64,64");
    getElement("shapeR2")
      .setProperty("y","0")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","EAST")
      .setProperty("lineColor","64,64,64,64")
      .setProperty("fillColor","64,64,64,64");
    getElement("analyticCurveRA")
      .setProperty("min","0")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","h*Math.exp(-(x-xc)*(x-xc)/sigma2)")
      .setProperty("javaSyntax","true")
      .setProperty("lineColor","128,128,128,128");
    getElement("analyticCurveRB")
      .setProperty("min","0")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","-h*Math.exp(-(x+xc-L2)*(x+xc-L2)/sigma2)")
      .setProperty("javaSyntax","true")
      .setProperty("lineColor","128,128,128,128");
    getElement("analyticCurveLA")
      .setProperty("max","0")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","h*(Math.exp(-(x-xc)*(x-xc)/sigma2)-Math.exp(-(x-xc+L4)*(x-xc+L4)/sigma2))")
      .setProperty("javaSyntax","true")
      .setProperty("lineColor","128,128,128,128");
    getElement("analyticCurveLB")
      .setProperty("max","0")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","-h*(Math.exp(-(x+xc-L2)*(x+xc-L2)/sigma2)-Math.exp(-(x+xc+L2)*(x+xc+L2)/sigma2))")
      .setProperty("javaSyntax","true")
      .setProperty("lineColor","128,128,128,128");
    getElement("analyticCurveR")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","h*(Math.exp(-(x-xc)*(x-xc)/sigma2)-Math.exp(-(x+xc-L2)*(x+xc-L2)/sigma2)+Math.exp(-(x+xc+L2)*(x+xc+L2)/sigma2)-Math.exp(-(x-xc+L4)*(x-xc+L4)/sigma2))")
      .setProperty("javaSyntax","true")
      .setProperty("lineColor","0,0,255,192");
    getElement("analyticCurveL")
      .setProperty("variable","x")
      .setProperty("functionx","x")
      .setProperty("functiony","h*(Math.exp(-(x-xc)*(x-xc)/sigma2)-Math.exp(-(x+xc-L2)*(x+xc-L2)/sigma2)+Math.exp(-(x+xc+L2)*(x+xc+L2)/sigma2)-Math.exp(-(x-xc+L4)*(x-xc+L4)/sigma2))")
      .setProperty("javaSyntax","true")
      .setProperty("lineColor","0,0,255,192");
    getElement("segmenth")
      .setProperty("y","0")
      .setProperty("sizeY","0");
    getElement("segment")
      .setProperty("sizeX","0");
    getElement("segment2")
      .setProperty("sizeX","0");
    getElement("shape2")
      .setProperty("y","0")
      .setProperty("fillColor","YELLOW");
    getElement("shape")
      .setProperty("fillColor","YELLOW");
    getElement("panel");
    getElement("panel2");
    getElement("checkBoxL2")
      .setProperty("text",_simulation.translateString("View.checkBoxL2.text","\"components\""));
    getElement("checkBoxL")
      .setProperty("text",_simulation.translateString("View.checkBoxL.text","\"show\""));
    getElement("buttonsPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("playPauseButton")
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("buttonstep")
      .setProperty("text",_simulation.translateString("View.buttonstep.text","\"step\""));
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("slidersigma")
      .setProperty("format",_simulation.translateString("View.slidersigma.format","\"sigma=0.00\""));
    getElement("panel3");
    getElement("checkBoxR")
      .setProperty("text",_simulation.translateString("View.checkBoxR.text","\"show\""));
    getElement("checkBoxR2")
      .setProperty("text",_simulation.translateString("View.checkBoxR2.text","\"components\""));
    // Clearing every block here means the first propagation after a reset writes all model values
    // out, even those whose read(String) never came.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __bg_canBeChanged__ = true;
    __showR_canBeChanged__ = true;
    __showL_canBeChanged__ = true;
    __showR2_canBeChanged__ = true;
    __showL2_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __n2_canBeChanged__ = true;
    __L_canBeChanged__ = true;
    __L2_canBeChanged__ = true;
    __L4_canBeChanged__ = true;
    __L6_canBeChanged__ = true;
    __sigma_canBeChanged__ = true;
    __sigma2_canBeChanged__ = true;
    __xc_canBeChanged__ = true;
    __vx0_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __h_canBeChanged__ = true;
    __xcs_canBeChanged__ = true;
    __sign1_canBeChanged__ = true;
    // Runs after the element properties and flags are restored, so the base reset starts from this
    // view's initial configuration.
    super.reset();
  }

}
