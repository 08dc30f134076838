/* Stand-in for the cloud-game SDK's native library libfdk_aac.so (video decoding, audio output,
 * AAC decoding): StartNativeManager loads it before startlib; it holds nothing. */
typedef int fdk_aac_standin_empty;
