package imageloader;

/**
 * The image service MainActivity hands to the Douyin open SDK's set-up. The SDK stand-in asks
 * nothing of it.
 */
public class OpenImageServiceImpl {
}
