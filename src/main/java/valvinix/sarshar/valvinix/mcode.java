/*
 * Holds the state shared across screens. _process_globals resets the settings object, the globals
 * and a new, unopened SQL handle, and _load_setting fills them from setting.dat. The cart table
 * TblSabad lives in sarshar.db, which _db opens lazily on the first _result or _saveupdate call;
 * after a new _process_globals, the next query opens the file again. _result returns a cursor that
 * the caller closes, and _saveupdate runs a statement with no result. Each adapter class carries
 * one row of one of the app's lists.
 */
package valvinix.sarshar.valvinix;

import anywheresoftware.b4a.BA;

/**
 * Shared code module: the item types of the lists, the settings, the process globals read from
 * setting.dat and the cart database.
 */
public class mcode {
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Replaced by each _process_globals call and opened only when _db first needs it.
 */
public static anywheresoftware.b4a.sql.SQL _sql = null;
/**
 * Null until _process_globals runs; _load_setting writes into it, so it must run after that.
 */
public static valvinix.sarshar.valvinix.mcode._setting _s = null;
public static String _register = "";
/**
 * Held as text, with "0" as the default.
 */
public static String _saghfforoosh = "";
public static String _vahedpool = "";
public static String _feetip = "";
public static String _wshowmaingroup = "";
public static boolean _sabtgps = false;
/**
 * TopPanelBackColor and BottomTextColor are ints ready for setColor, while ButtonTextColor is kept
 * as text.
 */
public static class _setting{
public String UrlMain = "";
public String ApiKey = "";
public int TopPanelBackColor = 0;
public String ButtonTextColor = "";
public int BottomTextColor = 0;
}
/**
 * One article; TblSabad keeps the same fields for it, storing each one as text.
 */
public static class _adapterlistkala{
public String FldC_Kala = "";
public String FldN_Kala = "";
public String FldFee = "";
public String FldFeeBadAzTakhfif = "";
public String FldFeeCall = "";
public String FldN_Vahed = "";
public String FldN_Vahed_Kol = "";
public String FldLink = "";
public float FldTedadJoz = 0f;
public int FldTedadkol = 0;
public int FldTedadKarton = 0;
public String TozihatKala = "";
public String FldTozihat = "";
public int FldMande = 0;
public String FldMin = "";
public String FldMax = "";
public String FldACode_C = "";
public String Eshan = "";
public String Esh_N_Kala = "";
}
public static class _adapterlistgroohkala{
public String FldC_M_GroohKala = "";
public String FldN_S_GroohKala = "";
}
public static class _adapterlistsefaresh{
public String FldShomareFaktor = "";
public String FldDate = "";
public String FldTedadKalaDarFaktor = "";
public String FldFeeFaktor = "";
public String takhfif = "";
}
public static class _adapterlistcomments{
public String CommentText = "";
public String CommentDate = "";
public String CommenterName = "";
public String Rate = "";
}
public static String  _process_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
_s = new valvinix.sarshar.valvinix.mcode._setting();
_register = "";
// Text defaults, which _load_setting later replaces with values from the file where present.
_saghfforoosh = "0";
_vahedpool = "";
_feetip = "0";
_wshowmaingroup = "false";
_sabtgps = false;
return "";
}
/**
 * Reads the settings and the process globals from setting.dat; a missing key keeps its default.
 */
public static String  _load_setting(BA _ba) throws Exception{
_s.UrlMain = mycode._getsetting(_ba,"setting.dat","UrlMain","localhost");
_s.ApiKey = mycode._getsetting(_ba,"setting.dat","ApiKey","");
// Colours are stored as decimal strings such as "-16777088"; parseDouble and the int cast turn
// that back into -16777088. The default is the built-in int written out the same way.
_s.TopPanelBackColor = (int)(Double.parseDouble(mycode._getsetting(_ba,"setting.dat","TopPanelBackColor",BA.NumberToString(0xff00796b))));
_s.ButtonTextColor = mycode._getsetting(_ba,"setting.dat","ButtonTextColor",BA.NumberToString(0xffffffff));
_s.BottomTextColor = (int)(Double.parseDouble(mycode._getsetting(_ba,"setting.dat","BottomTextColor",BA.NumberToString(0xffffffff))));
_register = mycode._getsetting(_ba,"setting.dat","Register","");
_saghfforoosh = mycode._getsetting(_ba,"setting.dat","SaghfForoosh","0");
_vahedpool = mycode._getsetting(_ba,"setting.dat","VahedPool","ریال");
_feetip = mycode._getsetting(_ba,"setting.dat","FeeTip","0");
_wshowmaingroup = mycode._getsetting(_ba,"setting.dat","WShowMainGroup","false");
return "";
}
/**
 * Opens the cart database in the app's internal folder on first use, creating TblSabad when it is
 * missing.
 */
private static anywheresoftware.b4a.sql.SQL _db() throws Exception{
// The check makes the open and CREATE TABLE run once per handle, and IF NOT EXISTS keeps an
// existing cart.
if (_sql.IsInitialized()==false) { 
// The True argument creates the database file when it is absent.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sarshar.db",anywheresoftware.b4a.keywords.Common.True);
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS TblSabad (FldC_Kala TEXT, FldN_Kala TEXT, FldFee TEXT, FldFeeBadAzTakhfif TEXT, FldN_Vahed TEXT, FldN_Vahed_Kol TEXT, FldLink TEXT, FldTedadJoz TEXT, FldTedadKol TEXT, FldTedadKarton TEXT, FldTozihat TEXT, FldMande TEXT, FldMin TEXT, FldMax TEXT, FldACode_C TEXT, FldAddress TEXT, FldLat TEXT, FldLon TEXT)");
 };
return _sql;
}
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _result(BA _ba,String _query) throws Exception{
// Every call goes through _db, so the first query of a process opens the file.
return _db().ExecQuery(_query);
}
public static String  _saveupdate(BA _ba,String _query) throws Exception{
_db().ExecNonQuery(_query);
return "";
}
/**
 * Turns Persian (۰-۹) and Arabic-Indic (٠-٩) digits into 0-9.
 */
public static String  _convertnumberspersian2english(BA _ba,String _text) throws Exception{
StringBuilder _sb = new StringBuilder(_text);
for (int _i = 0; _i < _sb.length(); _i++) {
char _ch = _sb.charAt(_i);
// For example, '۲' is the third of the ten Persian digits, so it becomes '0'+2, that is '2'; all
// other characters stay as they are.
if (_ch >= '\u06f0' && _ch <= '\u06f9') _sb.setCharAt(_i, (char) ('0' + _ch - '\u06f0'));
// Applies the same shift to the Arabic-Indic range; a character can fall in only one of the two
// ranges.
if (_ch >= '\u0660' && _ch <= '\u0669') _sb.setCharAt(_i, (char) ('0' + _ch - '\u0660'));
}
return _sb.toString();
}
}
