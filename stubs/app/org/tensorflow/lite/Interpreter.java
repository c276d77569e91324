/*
 * Stand-in for TensorFlow Lite's Interpreter (tensorflow-lite): its native runtime runs only on
 * Android. The model content is ignored; the model is told apart by the outputs it is asked to
 * fill. With the card detector's five outputs it reports one card covering the whole frame:
 * detection 0 has the corners (x,y) = (0,0), (1,0), (1,1), (0,1), each stored as {y, x} as
 * PredictionHandler reads them, corner scores 1.0, class 0 and score 1.0; the other detections are
 * zero and num_detections is 1. With one output it is the fingerprint model: the input picture
 * float[1][224][224][3] (channels 0..1) is cut in 8x8 blocks of 28x28 pixels, and the output
 * float[1][192] gets each block's mean R, G, B at (by*8+bx)*3+c (blocks row-major, pixels summed
 * in double, y then x, divided by 784).
 */
package org.tensorflow.lite;

import com.lormedor.android.tools.Logger;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class Interpreter {
    private static final Logger LOGGER = new Logger();
    private static final int BLOCKS = 8;
    private static final int BLOCK_SIDE = 28;

    /**
     * Output shapes of the card detector, the only model whose tensors are asked for.
     */
    private static final int[][] DETECTOR_OUTPUT_SHAPES = {{1, 10}, {1, 10, 4, 2}, {1, 10}, {1, 10, 4}, {1}};
    private static final float[][] CARD_CORNERS_YX = {{0f, 0f}, {0f, 1f}, {1f, 1f}, {1f, 0f}};

    public Interpreter(ByteBuffer model) {
        LOGGER.d("TFLite stand-in: model content ignored");
    }

    public Interpreter(File model) {
        LOGGER.d("TFLite stand-in: model file " + model.getName() + " ignored");
    }

    public void run(Object input, Object output) {
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, output);
        runForMultipleInputsOutputs(new Object[]{input}, outputs);
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        if (outputs.size() == DETECTOR_OUTPUT_SHAPES.length) {
            detectWholeFrameCard(outputs);
        } else {
            fingerprint((float[][][][]) inputs[0], (float[][]) outputs.get(0));
        }
    }

    public Tensor getOutputTensor(int outputIndex) {
        return new OutputTensor(outputIndex, DETECTOR_OUTPUT_SHAPES[outputIndex]);
    }

    public void close() {
    }

    private static void detectWholeFrameCard(Map<Integer, Object> outputs) {
        float[][] classes = (float[][]) outputs.get(0);
        float[][][][] corners = (float[][][][]) outputs.get(1);
        float[][] scores = (float[][]) outputs.get(2);
        float[][][] cornerScores = (float[][][]) outputs.get(3);
        float[] numDetections = (float[]) outputs.get(4);
        for (int d = 0; d < scores[0].length; d++) {
            boolean card = d == 0;
            classes[0][d] = 0f;
            scores[0][d] = card ? 1f : 0f;
            for (int k = 0; k < 4; k++) {
                corners[0][d][k][0] = card ? CARD_CORNERS_YX[k][0] : 0f;
                corners[0][d][k][1] = card ? CARD_CORNERS_YX[k][1] : 0f;
                cornerScores[0][d][k] = card ? 1f : 0f;
            }
        }
        numDetections[0] = 1f;
    }

    private static void fingerprint(float[][][][] picture, float[][] output) {
        for (int by = 0; by < BLOCKS; by++) {
            for (int bx = 0; bx < BLOCKS; bx++) {
                for (int c = 0; c < 3; c++) {
                    double sum = 0;
                    for (int y = by * BLOCK_SIDE; y < (by + 1) * BLOCK_SIDE; y++) {
                        for (int x = bx * BLOCK_SIDE; x < (bx + 1) * BLOCK_SIDE; x++) {
                            sum += picture[0][y][x][c];
                        }
                    }
                    output[0][(by * BLOCKS + bx) * 3 + c] = (float) (sum / (BLOCK_SIDE * BLOCK_SIDE));
                }
            }
        }
    }

    /**
     * A float output of the given shape; ObjectDetectionHelper reads its shape and data type.
     */
    private static final class OutputTensor implements Tensor {
        private final int index;
        private final int[] shape;

        OutputTensor(int index, int[] shape) {
            this.index = index;
            this.shape = shape;
        }

        @Override
        public DataType dataType() {
            return DataType.FLOAT32;
        }

        @Override
        public int numDimensions() {
            return shape.length;
        }

        @Override
        public int numBytes() {
            return numElements() * dataType().byteSize();
        }

        @Override
        public int numElements() {
            int n = 1;
            for (int d : shape) {
                n *= d;
            }
            return n;
        }

        @Override
        public int[] shape() {
            return shape.clone();
        }

        @Override
        public int[] shapeSignature() {
            return shape.clone();
        }

        @Override
        public int index() {
            return index;
        }

        @Override
        public String name() {
            return "output_" + index;
        }

        @Override
        public QuantizationParams quantizationParams() {
            return new QuantizationParams(0f, 0);
        }

        @Override
        public ByteBuffer asReadOnlyBuffer() {
            return ByteBuffer.allocate(numBytes()).asReadOnlyBuffer();
        }
    }
}
