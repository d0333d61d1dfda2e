/*
 * Holds the process's one keyvaluestore: _process_globals creates the object, and _service_create
 * then opens it on the file datastore in the internal folder. They must run in that order.
 */
package draladex.com;

/**
 * The starter module: it runs before any activity of the process and opens the store that the
 * activities share.
 */
public class starter {
public static draladex.com.keyvaluestore _kvs = null;
public static String  _process_globals() throws Exception{
_kvs = new draladex.com.keyvaluestore();
return "";
}
public static String  _service_create() throws Exception{
_kvs._initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");
return "";
}
}
