package obteVex.intChe.coInlineImmu;

import android.content.ContentResolver;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** The gallery: Robolectric's legacy graphics cannot decode files for MediaStore, so this keeps what was saved. */
@Implements(MediaStore.Images.Media.class)
public class ShadowGallery {
    public static final List<String> saved = new ArrayList<>();

    @Implementation
    protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
        saved.add(imagePath);
        return "content://media/external/images/media/" + saved.size();
    }
}
