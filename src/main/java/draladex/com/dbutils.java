/*
 * Copies a file from the assets into the internal files folder only when no file of that name is
 * there yet, then returns that folder, so an earlier copy and any changes to it are kept.
 */
package draladex.com;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Database helpers.
 */
public class dbutils {
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Copies the database from the assets to a writable folder unless it is there already, and
 * returns that folder.
 */
public static String  _copydbfromassets(BA _ba,String _filename) throws Exception{
String _targetdir = "";
_targetdir = Common.File.getDirInternal();
if (Common.File.Exists(_targetdir,_filename)==Common.False) { 
Common.File.Copy(Common.File.getDirAssets(),_filename,_targetdir,_filename);
 };
return _targetdir;
}
}
