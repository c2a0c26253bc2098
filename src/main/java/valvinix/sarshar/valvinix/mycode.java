package valvinix.sarshar.valvinix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import anywheresoftware.b4a.BA;

/**
 * Helper code module: settings, label fitting, image download and number parsing.
 */
public class mycode {
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Reads a key of a settings file (key=value lines) in the app's internal folder.
 */
public static String  _getsetting(BA _ba,String _file,String _key,String _default) throws Exception{
Properties _p = new Properties();
java.io.File _f = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file);
// Without the file, every key yields its default.
if (_f.exists()) { 
// A UTF-8 reader, so values beyond Latin-1 load as written; loading from a stream would read
// ISO-8859-1.
try (Reader _r = new InputStreamReader(new FileInputStream(_f),StandardCharsets.UTF_8)) { _p.load(_r); }
 };
return _p.getProperty(_key,_default);
}
/**
 * Shrinks the label's text size until its text fits in the given number of lines.
 */
public static String  _fit_label_txtline(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _lines) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = new anywheresoftware.b4a.objects.StringUtils();
// The text is compared with the height of one line of "A" times _lines; the floor of size 1 makes
// very long text stop.
while (_lbl.getTextSize()>1 && _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())>_lines*_su.MeasureMultilineTextHeight(_lbl.getObject(),"A")) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-1));
 }
return "";
}
/**
 * Downloads the image off the main thread and shows it; a failed download leaves the view as it
 * was.
 */
public static String  _downloadimage(BA _ba,String _link,anywheresoftware.b4a.objects.ImageViewWrapper _img) throws Exception{
final ImageView _view = _img.getObject();
// The network read runs off the main thread, and the view is only touched through the handler.
new Thread(() -> {
try (InputStream _in = new URL(_link).openStream()) {
Bitmap _bmp = BitmapFactory.decodeStream(_in);
// decodeStream gives null for data that is not an image, so the view stays as it was.
if (_bmp != null) BA.handler.post(() -> _view.setImageBitmap(_bmp));
} catch (Exception e) {
anywheresoftware.b4a.keywords.Common.LogImpl("","DownloadImage: "+e,0);
}
}).start();
return "";
}
/**
 * The whole number in the text, or 0 when it holds none.
 */
public static int  _is_int(BA _ba,String _text) throws Exception{
try {
// "12.7" gives 12 and " 5 " gives 5; a null _text throws NullPointerException, which is not
// caught.
return (int) Double.parseDouble(_text.trim());
} catch (NumberFormatException e) {
return 0;
}
}
}
