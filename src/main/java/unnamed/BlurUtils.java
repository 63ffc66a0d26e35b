package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {

    public static Bitmap blurBitmap (Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        Bitmap blurredBitmap = bitmap;
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler ());
            input = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped (rs, input.getType ());
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput (input);
            blur.setRadius (radius);
            blur.forEach (output);
            output.copyTo (blurredBitmap);
        } finally {
            if (rs != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    rs.destroy ();
                } else {
                    RenderScript.releaseAllContexts ();
                }
            }
            if (input != null) {
                input.destroy ();
            }
            if (output != null) {
                output.destroy ();
            }
            if (blur != null) {
                blur.destroy ();
            }
        }

        return blurredBitmap;
    }

}
