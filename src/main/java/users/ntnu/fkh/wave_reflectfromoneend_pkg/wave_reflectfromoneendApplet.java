package users.ntnu.fkh.wave_reflectfromoneend_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class to embed the simulation into a Web page (as an applet)
 */
public class wave_reflectfromoneendApplet extends LauncherApplet {
  static {
    // Set in a static block so the tools are disabled before any applet instance or model is
    // created.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadDataTool       = false;
    OSPRuntime.loadFourierTool    = false;
    OSPRuntime.loadExportTool     = false;
  }

  /**
   * Initializes the simulation model and launches the simulation
   */
  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    // With a parent frame the view lives in the named drawingFrame window; otherwise no window
    // name is given.
    if (getParentFrame() != null) {
      _model = new wave_reflectfromoneend("drawingFrame", getParentFrame(), getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else {
      _model = new wave_reflectfromoneend(null, null, getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    _simulation.initEmersion();
  }
  /**
   * Calls the model _reset() method
   */
  public void _reset() { _model._reset(); }
  /**
   * Calls the model _initialize() method
   */
  public void _initialize() { _model._initialize(); }

  /**
   * Overrides the applet stop() method and calls the model _onExit() method
   */
  public void stop() { _model._onExit(); }

}
