/*
 * Serves this app's raw resources as file descriptors through a content uri; delete, update,
 * insert and query return zero or null, so openAssetFile is the only method that yields data.
 */
package jalnonor.iphone.samsung.launcher.theme.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;

/**
 * 
 * ContentProvider to use icon apply launcher icon
 */
public class IconsProvider extends ContentProvider {
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	public String getType(Uri uri) {
		return "image/*";
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
	


	/**
	 * The mode argument is not read, and any failure yields null instead of a thrown
	 * FileNotFoundException; a uri whose path is /123 opens raw resource 123, and later segments
	 * are ignored.
	 */
	public AssetFileDescriptor openAssetFile(Uri uri, String mode)
			throws FileNotFoundException {
		
		AssetFileDescriptor icofd = null;
		
		try {
		 // A uri with no path segments skips the lookup and returns null.
		 if (uri.getPathSegments().size() > 0) {
			 
			 // The first path segment is the raw resource id of the icon
			 int id = Integer.valueOf(uri.getPathSegments().get(0));
			 icofd = this.getContext().getResources().openRawResourceFd(id);
		 }
		} catch(Throwable t) {
			// Invalid id or missing resource: no descriptor
		}
		
		return icofd;
	
	}

	
}
