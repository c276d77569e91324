/*
 * Runs a TensorFlow Lite detection interpreter on a TensorImage and wraps its raw outputs as
 * predictions. predict first stores the input bitmap, then runs the interpreter. The interpreter
 * writes into preallocated arrays registered in outputBuffer, and getPredictions wraps those same
 * arrays. The arrays are reused, so each call overwrites the data that predictions from earlier
 * calls point to. CSHApplication.logMLPredictions turns on printing of tensor shapes and timing.
 */
package com.lormedor.android.ui

import android.graphics.Bitmap

import com.lormedor.android.core.CSHApplication

import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.image.TensorImage

/**
 * Class responsible to run the Object Detection model.
 */
class ObjectDetectionHelper(
    private val tflite: Interpreter,
    private val labels: List<String>
)  {


    // Every prediction shares the latest corner outputs and the last input bitmap.
    fun getPredictions(): List<ObjectPrediction> {
        // Always returns two predictions labeled "card". Both reference the same corner and score
        // arrays, so they hold identical values.
        return (0 until 2).map {
            ObjectPrediction(
                label = "card",
                allCorners = fourcorners,
                allCornerScores = fourcorners_scores,
                imageBitmap = imageBuffer
            )
        }
    }

    private val classes = Array(1) { FloatArray(10) }
    /**
     * Shape [1][10][4][2]: one batch, 10 detections, and four corners per detection, each with two
     * coordinates.
     */
    private val fourcorners = Array(1) { Array(10) { Array(4) { FloatArray(2) }}}
    private val scores = Array(1) { FloatArray(10) }
    /**
     * Shape [1][10][4]: one score for each corner of each of the 10 detections.
     */
    private val fourcorners_scores = Array(1) { Array(10) { FloatArray(4) }}
    private val num_detections = FloatArray(1)
    private var imageBuffer: Bitmap = Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_8888)


    /**
     * Keys are output tensor indices. The interpreter fills each array in place, so every array
     * must match that output's shape.
     */
    private val outputBuffer: Map<Int, Any> =
        mapOf(0 to classes, 1 to fourcorners, 2 to scores, 3 to fourcorners_scores  , 4 to num_detections)

    fun predict(image: TensorImage): List<ObjectPrediction> {
        val probabilityTensorIndex = 0
        val probabilityShape = tflite.getOutputTensor(probabilityTensorIndex).shape()
        val classesShape = tflite.getOutputTensor(1).shape()
        val fourcornersShape = tflite.getOutputTensor(2).shape()
        val scoresShape = tflite.getOutputTensor(3).shape()
        val num_detections = tflite.getOutputTensor(4).shape()
        if (CSHApplication.logMLPredictions) {

            println("TENSOR:outputShape: " + probabilityShape.contentToString())
            println("TENSOR:outputShape1: " + classesShape.contentToString())
            println("TENSOR:outputShape2: " + fourcornersShape.contentToString())
            println("TENSOR:outputShape3: " + scoresShape.contentToString())
            println("TENSOR:outputShape4: " + num_detections.contentToString())
        }
        val probabilityDataType = tflite.getOutputTensor(probabilityTensorIndex).dataType()
        if (CSHApplication.logMLPredictions) {
            println("TENSOR:probabilityDataType: $probabilityDataType")
        }

        val time = System.currentTimeMillis()

        // Kept so the returned predictions carry the frame they came from.
        imageBuffer = image.bitmap
        image.buffer
        image.colorSpaceType
        image.tensorBuffer

        tflite.runForMultipleInputsOutputs(arrayOf(image.buffer),outputBuffer);


        // Measures only the interpreter call, in milliseconds.
        val elapsedTime = (System.currentTimeMillis() - time).toFloat()
        if (CSHApplication.logMLPredictions) {
            println("time for .run: $elapsedTime ms")
        }
        return getPredictions()
    }

    data class ObjectPrediction(
        val label: String,
        val allCorners: Array<Array<Array<FloatArray>>>,
        val allCornerScores: Array<Array<FloatArray>>,
        val imageBitmap: Bitmap
    )

    companion object {
        const val OBJECT_COUNT = 512
    }
}
