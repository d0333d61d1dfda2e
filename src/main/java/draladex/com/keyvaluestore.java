/*
 * Keeps all values in an in-memory map and rewrites the whole map to one file with Java
 * serialization on every put. _initialize must run before _get or _put, and it reads the file back
 * when one exists. A value that is not Serializable makes the write throw.
 */
package draladex.com;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * A store of values by key, kept in one file so that the values outlive the process. Numbers,
 * booleans and text read back as they were put.
 */
public class keyvaluestore {
private File _file = null;
private HashMap<String, Object> _values = null;
@SuppressWarnings("unchecked")
public String  _initialize(String _dir,String _filename) throws Exception{
_file = new File(_dir,_filename);
_values = new HashMap<String, Object>();
if (_file.exists()) {
try (ObjectInputStream _in = new ObjectInputStream(new FileInputStream(_file))) {
_values = (HashMap<String, Object>) _in.readObject();
}
};
return "";
}
/**
 * Null for a key that was never put.
 */
public Object  _get(String _key) throws Exception{
return _values.get(_key);
}
public String  _put(String _key,Object _value) throws Exception{
// The map changes before the write, so if the write fails the value is still readable in this
// process but is lost once the process restarts.
_values.put(_key,_value);
try (ObjectOutputStream _out = new ObjectOutputStream(new FileOutputStream(_file))) {
_out.writeObject(_values);
}
return "";
}
}
