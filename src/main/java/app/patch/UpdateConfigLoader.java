/*
 * Reads a local update config XML and reports boolean results to a PatchConfigListener. initConfig
 * finds update_config.xml under the external versionUpdate data directory, opens it as UTF-8 and
 * hands the parser to readConfig, which walks the events and reports the enable attribute of each
 * test element. A missing file, a parse error or an I/O error is reported as false rather than
 * thrown.
 */
package app.patch;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.h3d.x51app.framework.utils.MobileUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateConfigLoader
{
    public static final String TAG = "PatchUpdateLocalVerify";

    /**
     * 初始化更新配置文件
     */
    public static void initConfig( Context context, PatchConfigListener listener )
    {
        String path =
                MobileUtils.getExternalDataDir( context, "versionUpdate" ) + "/update_config.xml";
        Log.i( TAG, "(initConfig) xmlPath:" + path );

        XmlPullParser pullParser = Xml.newPullParser();

        InputStream in = null;
        try
        {
            File f = new File( path );
            // A missing file reports false and returns before any stream is opened, so there is
            // nothing to close.
            if( !f.exists() )
            {
                Log.i( TAG, "(initConfig) xmlPath !file.exists()" );
                if( listener != null )
                    listener.onConfigResult( false );
                return;
            }
            in = new FileInputStream( f );
            // The encoding is fixed to UTF-8 here rather than detected from the document.
            pullParser.setInput( in, "utf-8" );
            readConfig( pullParser, listener );
        }
        catch( Exception e )
        {
            // Catching Exception also covers unchecked exceptions escaping readConfig, which
            // catches only parser and I/O exceptions; these too are reported as false.
            Log.e( TAG, "(initConfig) : parse error:" + e );
            if( listener != null )
                listener.onConfigResult( false );
        }
        // The stream is closed after both a finished parse and a caught failure; a close error is
        // only logged and sends nothing to the listener.
        if( in != null )
        {
            try
            {
                in.close();
            }
            catch( IOException e )
            {
                Log.d( TAG, "(initConfig) :close error:" + e );
            }
        }
    }

    /**
     * 这是一个读取xml文件的方法
     */
    public static void readConfig( XmlPullParser pullParser, PatchConfigListener listener )
    {
        // A null parser reports false without reading anything.
        if( pullParser == null )
        {
            Log.e( TAG, "(readConfig) : pullParser null" );
            if( listener != null )
                listener.onConfigResult( false );
            return;
        }
        try
        {
            // 自动读取和进行判断
            int eventType = pullParser.getEventType();
            String nodeName = "";
            Log.d( TAG, "(readConfig) : eventType:" + eventType );
            // Each pass handles the current event, then advances with next(), until END_DOCUMENT.
            while( eventType != XmlPullParser.END_DOCUMENT )
            {
                // getName is null for events that are not tags, so nodeName is only dereferenced
                // inside the START_TAG case.
                nodeName = pullParser.getName();
                switch( eventType )
                {
                    case XmlPullParser.START_DOCUMENT:
                        // 什么都不做
                        break;
                    case XmlPullParser.START_TAG:
                        // patchUpdate elements match but trigger nothing; the loop still visits
                        // their children.
                        if( nodeName.equals( "patchUpdate" ) )
                        {

                        }
                        else if( nodeName.equals( "test" ) )
                        {
                            boolean flag = false;
                            // enable is read with no namespace, and only the exact string true
                            // gives true, so TRUE or yes give false.
                            String value = pullParser.getAttributeValue( null, "enable" );
                            if( value.equals( "true" ) )
                            {
                                flag = true;
                            }
                            // The listener is called once per test element, so a file with none
                            // never calls it and a file with several calls it several times.
                            if( listener != null )
                                listener.onConfigResult( flag );
                        }
                        break;
                    default:
                        break;
                }
                // 进入下一个元素并触发相应事件
                eventType = pullParser.next();
            }
        }
        catch( XmlPullParserException e )
        {
            // A parse or I/O error partway through reports false, possibly after a result was
            // already sent for an earlier test element.
            Log.d( TAG, "(readConfig) :parse e:" + e );
            if( listener != null )
                listener.onConfigResult( false );
        }
        catch( IOException e )
        {
            Log.d( TAG, "(readConfig) :io e:" + e );
            if( listener != null )
                listener.onConfigResult( false );
        }
    }
}
