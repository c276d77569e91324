/*
 * The camera screen, where a signed-in or anonymous user lands. CameraX shows the back camera in
 * view_finder and hands every frame to an analyzer on a single background thread. While neither
 * pauseAnalysis nor PredictionHandler.locked is set, a frame is turned upright, scaled to the
 * 224-pixel square the detector and PredictionHandler work in, run through the card detector, and
 * a good enough card outline is handed to PredictionHandler, which fingerprints it and opens the
 * search results. The text box above searches the whole card catalogue by name on the server and
 * lists the matches through TextSearchAdapterCard; a tapped match opens CardDetailActivity in
 * "search" mode. The bottom bar opens the home feed, collection and profile screens.
 */
package com.lormedor.android.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormedor.android.analytics.AnalyticsManager
import com.lormedor.android.api.APIEndpoints
import com.lormedor.android.api.NodeRequest
import com.lormedor.android.api.collection.Collection
import com.lormedor.android.api.deserialize.Card
import com.lormedor.android.api.deserialize.Cards
import com.lormedor.android.core.CSHApplication
import com.lormedor.android.databinding.ActivityCam2Binding
import com.lormedor.android.tools.Logger
import com.lormedor.android.ui.collection.CardDetailActivity
import com.lormedor.android.ui.collection.CollectionActivity
import com.lormedor.android.ui.collection.OnCardItemClickListener
import com.lormedor.android.ui.homeFeed.HomeFeedActivity
import com.lormedor.android.ui.profile.ProfileActivity
import com.lormedor.android.ui.search.TextSearchAdapterCard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.image.TensorImage
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraActivity : AppCompatActivity() {

    companion object {
        /**
         * Every corner score of a detected card must reach this for the card to be searched.
         */
        var ACCURACY_THRESHOLD = 0.5f

        /**
         * Raised by PredictionHandler while a search runs and lowered when the results screen
         * pauses; frames are skipped while it is set.
         */
        @Volatile
        var pauseAnalysis = false

        /**
         * Set in onCreate; the results carousel tracks the cards it shows through it.
         */
        lateinit var mixpanel: MixpanelAPI

        private const val MODEL_SIZE = 224
    }

    private val LOGGER = Logger()

    private lateinit var binding: ActivityCam2Binding
    private lateinit var detector: ObjectDetectionHelper
    private lateinit var interpreter: Interpreter
    private lateinit var searchAdapter: TextSearchAdapterCard
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCam2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN", false)
        interpreter = Interpreter(loadModel("card_detector.tflite"))
        detector = ObjectDetectionHelper(interpreter, listOf("card"))

        initTextSearch()
        initBottomBar()
        startCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.execute { interpreter.close() }
        analysisExecutor.shutdown()
    }

    /**
     * Reads a model from the assets into a direct buffer in native byte order, as the interpreter
     * wants it.
     */
    private fun loadModel(name: String): ByteBuffer {
        val bytes = assets.open(name).use { it.readBytes() }
        val model = ByteBuffer.allocateDirect(bytes.size).order(ByteOrder.nativeOrder())
        model.put(bytes)
        model.rewind()
        return model
    }

    private fun startCamera() {
        val cameraProvider = ProcessCameraProvider.getInstance(this).get()

        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)

        val imageAnalysis = ImageAnalysis.Builder().build()
        imageAnalysis.setAnalyzer(analysisExecutor) { image -> analyzeFrame(image) }

        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis)
    }

    /**
     * Runs on the analysis thread. The frame is always closed, so the camera can deliver the next
     * one.
     */
    private fun analyzeFrame(image: ImageProxy) {
        try {
            if (!pauseAnalysis && !PredictionHandler.locked) {
                val upright = rotate(image.toBitmap(), image.imageInfo.rotationDegrees)
                val frame = Bitmap.createScaledBitmap(upright, MODEL_SIZE, MODEL_SIZE, true)
                val predictions = detector.predict(TensorImage.fromBitmap(frame))
                val bestPrediction = PredictionHandler.findBestPrediction(predictions)
                if (bestPrediction != null) {
                    PredictionHandler.processPrediction(frame, bestPrediction, applicationContext, this)
                }
            }
        } catch (e: Exception) {
            LOGGER.e(e, "frame analysis failed: " + e.message)
        } finally {
            image.close()
        }
    }

    private fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun initTextSearch() {
        searchAdapter = TextSearchAdapterCard()
        searchAdapter.setOnItemClickListener(object : OnCardItemClickListener {
            override fun onItemClick(position: Int) {
                // CardDetailActivity reads the card and its mode from static fields; "search"
                // gives it the report button, and back returns here.
                CardDetailActivity.card = searchAdapter.currentList[position]
                CardDetailActivity.pageStatus = "search"
                CardDetailActivity.isFromSearching = false
                startActivity(Intent(this@CameraActivity, CardDetailActivity::class.java))
            }
        })
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = searchAdapter
        binding.spinner.visibility = View.GONE

        // An IME action comes without a key event; the Enter key comes as a down and an up event,
        // and only the down one starts a search.
        binding.searchByText.setOnEditorActionListener { view, _, event ->
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                searchCatalogue(view.text.toString().trim())
            }
            true
        }

        binding.cancelButton.setOnClickListener {
            binding.searchByText.text.clear()
            binding.searchByText.clearFocus()
            searchAdapter.submitList(ArrayList())
        }
    }

    /**
     * Fetches the catalogue cards whose names match term on IO, with the user's collection that
     * the rows count copies from, and lists them on Main. An empty term lists nothing, and a
     * failed request lists nothing as well.
     */
    private fun searchCatalogue(term: String) {
        binding.spinner.visibility = View.VISIBLE
        GlobalScope.launch(Dispatchers.IO) {
            var cards = ArrayList<Card>()
            try {
                if (term.isNotEmpty()) {
                    TextSearchAdapterCard.myCollection = if (CSHApplication.isLoggedIn()) Collection.getCollection() else Cards()
                    val url = APIEndpoints.getNodeJSServer() + APIEndpoints.searchCatalogue + URLEncoder.encode(term, "UTF-8")
                    val response = NodeRequest(url, NodeRequest.method.GET).send()
                    if (response.responseCode == 200) {
                        cards = Gson().fromJson(response.response, object : TypeToken<ArrayList<Card>>() {}.type)
                    } else {
                        LOGGER.e("catalogue search failed: " + response.responseCode)
                    }
                }
            } catch (e: Exception) {
                LOGGER.e(e, "catalogue search failed: " + e.message)
            }
            CoroutineScope(Dispatchers.Main).launch {
                binding.spinner.visibility = View.GONE
                searchAdapter.submitList(cards)
            }
        }
    }

    private fun initBottomBar() {
        binding.goToHomeBtn.setOnClickListener {
            startActivity(Intent(this, HomeFeedActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        }
        binding.goToCollectionBtn.setOnClickListener {
            AnalyticsManager.recordCollectionView()
            startActivity(Intent(this, CollectionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        }
        binding.goToProfileBtn.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        }
    }
}
