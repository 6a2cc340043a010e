/*
 * Checks the downloads tab against image files in the public Downloads folder "Wallpaper AppV1":
 * with none it shows a message, with some it lists only the images, and tapping one opens
 * DownloadDisplay, which loads it.
 */
package com.example.wallpaperappv1

import android.os.Environment
import android.view.View
import android.widget.ImageView
import com.example.wallpaperappv1.downlodgallery.DownloadDisplay
import com.example.wallpaperappv1.fragment.DownlaodFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    @Test
    fun downloadsTabListsTheSavedImagesAndShowsOne() {
        // Reading pexels starts PexelsStub and points the API base URL at it before MainActivity's
        // home tab loads.
        pexels
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val tab = openTab(main, R.id.downloadmenu) as DownlaodFragment
        // nothing downloaded yet: the message shows
        waitUntil { tab.messagetxt.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, tab.recyclerView.visibility)

        val folder = Environment.getExternalStoragePublicDirectory("${Environment.DIRECTORY_DOWNLOADS}/Wallpaper AppV1")
        folder.mkdirs()
        val image = File("stubs/photo.png").readBytes()
        // Three image extensions plus a text file; the expected count of 3 shows the .txt file is
        // left out.
        for (name in listOf("1.jpg", "2.png", "3.jpeg")) File(folder, name).writeBytes(image)
        File(folder, "notes.txt").writeText("not an image")
        // The tab only picks up the new files after a pause and resume.
        controller.pause().resume()
        waitUntil { tab.recyclerView.adapter != null }
        assertEquals(3, tab.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, tab.messagetxt.visibility)

        tapItem(tab.recyclerView, 0)
        val intent = nextStarted(main, DownloadDisplay::class.java)
        val path = intent.getStringExtra("imagePath")!!
        // The extra is an absolute path inside the scanned folder.
        assertEquals(folder, File(path).parentFile)

        val display = Robolectric.buildActivity(DownloadDisplay::class.java, intent).setup().get()
        // The image loads asynchronously, so the test waits for a drawable.
        waitUntil { display.findViewById<ImageView>(R.id.downimgviessw).drawable != null }
    }
}
