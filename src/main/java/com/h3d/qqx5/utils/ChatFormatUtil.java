/*
 * Converts chat text between a mobile form, where each face is a 16-character "#newqqfaceNNNN_1"
 * token, and a tagged form built from '$'-delimited segments: "$t$...$z" for text,
 * "$i<code>$18$18$" for faces, and link records. encodeFaceTags produces the tagged form, doubling
 * each literal '$'. convertX5ToMobile reads the tagged form back into mobile text with HTML
 * anchors. toClickableSpannable reads it into a SpannableString whose links call an
 * OnLinkClickListener. Both readers share one mode-switching scan: MODE_NONE finds the next '$'
 * and picks a mode from the letter after it, and each mode consumes one segment and then returns
 * to MODE_NONE.
 */
package com.h3d.qqx5.utils;

import com.h3d.x51gameapp.utils.LogUtils;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.style.UpdateAppearance;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class ChatFormatUtil
{
	/**
	 * Parser states for the scanning loops: MODE_NONE looks for the next tag, and each other mode
	 * consumes one segment.
	 */
	private static final int MODE_NONE = 0;
	private static final int MODE_TEXT = 1;
	private static final int MODE_IMAGE = 2;
	private static final int MODE_LINK = 3;

	private static String LOG_TAG = "ChatFormatUtil";

	/**
	 * '$' begins every tag, and literal '$' in text is doubled, so a "$z" typed inside text cannot
	 * end a segment early.
	 */
	private static char TAG_DELIMITER = '$';
	private static String TEXT_START_TAG = "$t$";
	private static String LINK_END_MARKER = "$z";
	private static String IMAGE_START_TAG = "$i";
	private static String IMAGE_END_TAG = "$18$18$";

	/**
	 * Prefixes f, g and h map to face ids 0, 100 and 200 plus the numeric suffix, so "g05"
	 * corresponds to 105. Codes starting with 'k' are first translated through
	 * FaceNameMap.mappedFaceCodes.
	 */
	private static char SMALL_FACE_PREFIX = 'f';
	private static char LARGE_FACE_PREFIX = 'g';
	private static char EXTRA_FACE_PREFIX = 'h';
	private static char MAPPED_FACE_PREFIX = 'k';
	private static int LARGE_FACE_BASE = 100;
	private static int EXTRA_FACE_BASE = 200;
	private static String UNKNOWN_FACE_TEXT = "[未知表情]";
	/**
	 * Returned for codes whose prefix, after any 'k' mapping, is not f, g or h.
	 */
	private static int INVALID_FACE_ID = 9999;

	

	/**
	 * Each non-empty piece of text between face tokens becomes "$t$piece$z", and each face token
	 * becomes an image tag whose code is also added to out when out is non-null. Example:
	 * "a#newqqface0105_1" gives "$t$a$z$ig05$18$18$" and adds "g05" to out.
	 */
	public static String encodeFaceTags(String in, ArrayList<String> out)
	{
		StringBuilder target = new StringBuilder();

		// The position in the escaped text must stay in step with the split pieces, because the
		// pieces alone lose the face tokens that lay between them.
		int sourceIndex = 0;
		String escapedSourceText = escapeDollars(in);

		// split drops trailing empty pieces, so faces at the very end are emitted by the final
		// loop instead.
		String[] splitted = escapedSourceText.split("#newqqface[0-9][0-9][0-9][0-9]_1");

		
		for (int i = 0; i < splitted.length; i++)
		{
			String t = splitted[i];
			int nextFacePos = 0;

			if (t.length() > 0)
			{
				// This is the first index at or after sourceIndex that does not begin a face
				// token, which is where piece t starts.
				nextFacePos = indexOfFace(escapedSourceText, t, sourceIndex, i);

				if (nextFacePos - sourceIndex != 0)
				{
					// Emits each whole face token lying before the piece, 16 characters at a time.
					while (sourceIndex + 16 <= nextFacePos && nextFacePos < escapedSourceText.length())
					{
						String sub = escapedSourceText.substring(sourceIndex, sourceIndex + 16);
						appendFaceTag(sub, target, out);
						sourceIndex = sourceIndex + 16;
					}
				}
				target.append(TEXT_START_TAG);	
				
				target.append(t);
				target.append(LINK_END_MARKER);
				// Moves past the piece so the next lookup starts at the token that follows it.
				sourceIndex = nextFacePos + t.length();
			}
			else
			{
				// An empty piece means faces come first, either as a leading token or as adjacent
				// tokens, so consecutive tokens are emitted here. Math.min keeps substring in
				// range near the end of the text.
				String sub = escapedSourceText.substring(sourceIndex, Math.min(sourceIndex + 16, escapedSourceText.length()));

				while (sub.matches("#newqqface[0-9][0-9][0-9][0-9]_1"))
				{
					appendFaceTag(sub, target, out);

					sourceIndex = sourceIndex + 16;

					sub = escapedSourceText.substring(sourceIndex, Math.min(sourceIndex + 16, escapedSourceText.length()));
				}
			}
		}

		// Emits the faces that follow the last text piece.
		while (sourceIndex + 16 <= escapedSourceText.length())
		{
			String sub = escapedSourceText.substring(sourceIndex, sourceIndex + 16);

			appendFaceTag(sub, target, out);

			sourceIndex = sourceIndex + 16;
		}

		return target.toString();
	}

	/**
	 * Steps over consecutive 16-character face tokens from startIndex. It returns the first index
	 * that does not start a token, or the point where fewer than 16 characters remain.
	 */
	private static int indexOfFace(String s, String t, int startIndex, int splitIndex)
	{
		int index = startIndex;

		while (index + 16 <= s.length() && s.substring(index, index + 16).matches("#newqqface[0-9][0-9][0-9][0-9]_1"))
		{
			index += 16;
		}

		return index;
	}

	/**
	 * Returns the index of the '$' that begins "$z", stepping over every "$x" pair so an escaped
	 * "$$" is not taken for a delimiter. It returns -1 if no marker is found. Example: in
	 * "a$$zb$z" from 0, the pair at 1 is skipped and the result is 5.
	 */
	private static int indexOfTextEnd(String s, int from)
	{
		int i = from;

		while (i + 1 < s.length())
		{
			if (s.charAt(i) == TAG_DELIMITER)
			{
				if (s.charAt(i + 1) == 'z')
				{
					return i;
				}
				i += 2;
			}
			else
			{
				i++;
			}
		}

		return -1;
	}

	/**
	 * Text segments are unescaped. A face becomes its "#newqqfaceNNNN_1" token when a drawable of
	 * that name exists, otherwise the FaceNameMap meaning, otherwise UNKNOWN_FACE_TEXT. A link
	 * becomes an HTML anchor with its url and name encoded. A text or link segment that lacks its
	 * end marker stops the whole conversion.
	 */
	public static String convertX5ToMobile(String source, Context context) {
		StringBuilder formatedText = new StringBuilder();

		int textLength = source.length();
		int mode = MODE_NONE;
		int i = 0;
		boolean done = false;
		// Pads face ids to the four digits of the token, so 105 becomes "0105".
		DecimalFormat format = new DecimalFormat("0000");

		LogUtils.debug(LOG_TAG, "X5ChatFormatToMobileChatFormat " + source);

		while ((i != textLength) && (i != -1) && !done)
		{
			switch (mode) {
			case MODE_NONE:
				// i ends on the letter after '$'. Any other letter, such as the '1' in "$18$18$",
				// leaves the mode unchanged, so the scan simply moves on.
				i = source.indexOf(TAG_DELIMITER, i);

				if (i != -1)
				{
					if (++i != textLength)
					{
						if (source.charAt(i) == 't')
						{
							mode = MODE_TEXT;
						}
						else if (source.charAt(i) == 'i')
						{
							mode = MODE_IMAGE;
						}
						else if (source.charAt(i) == 'l')
						{
							mode = MODE_LINK;
						}
					}
				}
				break;

			case MODE_TEXT:
				// i points at 't', so this finds the '$' that closes "$t$", and j becomes the
				// first text character.
				i = source.indexOf(TAG_DELIMITER, i);

				if (i != -1)
				{
					int j = i + 1;
					
			        i = j;
			        
					// skip "$$" escapes until the "$z" end marker
					while (true)
					{
						// Running out of input before "$z" aborts the whole conversion through
						// done.
						if (i + 1 >= textLength)
						{
							i = -1;
							break;
						}
						if (source.charAt(i) == TAG_DELIMITER && source.charAt(i + 1) != 'z')
						{
							i += 2;
						}
						else if (source.charAt(i) == TAG_DELIMITER && source.charAt(i + 1) == 'z')
						{
							break;
						}
						else
						{
							i++;
						}
					}

					if (j == textLength || (i == -1))
					{
						done = true;
					}
					else
					{
						String t = source.substring(j, i);
						formatedText.append(unescapeDollars(t));
						// Moves i onto the 'z' so MODE_NONE resumes after the marker.
						i++;
						
					}
				}

				mode = MODE_NONE;
				break;
			case MODE_IMAGE:
			{
				// Skips the 'i'. The code then runs up to the next '$', which opens the "$18$18$"
				// trailer, and MODE_NONE passes over that trailer later.
				i++;
				int j = source.indexOf(TAG_DELIMITER, i);

				if (j != -1)
				{
					final String smile = source.substring(i, j);
					final  int  imageid = faceIdFromCode(smile);
					final String modId = "#newqqfaceXXXX_1".replace("XXXX", format.format(imageid));
					if (faceDrawableExists(modId, context)) {
						final String smileId = modId;
						formatedText.append(smileId);
					} else{
					
						// Fallback text used when no drawable exists for this face.
						String picMeaning = FaceNameMap.faceMeanings.get(smile);	
						LogUtils.debug(LOG_TAG, imageid+ " imageid  uir " + smile+ " picMeaning " +picMeaning );
						if(TextUtils.isEmpty(picMeaning))
							formatedText.append(UNKNOWN_FACE_TEXT);
						else
							formatedText.append(picMeaning);
					}
				}

				mode = MODE_NONE;
				
				break;
			}
			case MODE_LINK:
			{
				// A link is laid out as "$l<url>$<a>$<b>$<name>$z". Fields a and b are skipped,
				// and the name is not unescaped. If fewer '$' follow, nothing is written and
				// scanning resumes just after the 'l'.
				i++;
				int j = source.indexOf(TAG_DELIMITER, i);

				if (j != -1)
				{
					String url = source.substring(i, j);
					int k = source.indexOf(TAG_DELIMITER, j + 1);
					
					if (k != -1)
					{
						k = source.indexOf(TAG_DELIMITER, k + 1);

						if (k != -1)
						{
							int l = k + 1;
							i = source.indexOf(LINK_END_MARKER, l);

							if ((l == textLength) || (i == -1))
							{
								done = true;
							}
							else
							{
								String name = source.substring(l, i);
								formatedText.append("<a href=\"" + TextUtils.htmlEncode(url) + "\">" + TextUtils.htmlEncode(name) + "</a>");
								i++;
							}
						}
					}
				}

				mode = MODE_NONE;
				break;
			}
			default:
				break;
			}
		}

		return formatedText.toString();
	}

	/**
	 * Encodes the concatenation exactly as encodeFaceTags would send it and compares its byte
	 * length from StringBytes.toBytes against limit. A null byte array counts as within the limit.
	 */
	public static boolean isConcatWithinLimit(String text1, String text2, int limit)
	{
		String target = encodeFaceTags(text1 + text2, null);
		byte[] bytes = StringBytes.toBytes(target);

		if ((bytes != null) && (bytes.length > limit))
		{
			return false;
		}

		return true;
	}

	/**
	 * Same check as isConcatWithinLimit, applied to a single text.
	 */
	public static boolean isWithinByteLimit(String text, int limit)
	{
		String target = encodeFaceTags(text, null);
		byte[] bytes = StringBytes.toBytes(target);

		if ((bytes != null) && (bytes.length > limit))
		{
			return false;
		}

		return true;
	}

	/**
	 * Doubles every '$', so "a$b" becomes "a$$b".
	 */
	private static String escapeDollars(String source)
	{
		int i = 0;
		StringBuilder formatedText = new StringBuilder();

		while (i < source.length())
		{
			char c = source.charAt(i);

			if (c == TAG_DELIMITER)
			{
				formatedText.append(c);
				formatedText.append(c);
			}
			else
			{
				formatedText.append(c);
			}

			i++;
		}

		return formatedText.toString();
	}

	/**
	 * Inverse of escapeDollars: each "$$" becomes a single '$', and a lone '$' is kept, so "a$$b$"
	 * becomes "a$b$".
	 */
	private static String unescapeDollars(String source)
	{
		int i = 0;
		StringBuilder formatedText = new StringBuilder();

		while (i < source.length())
		{
			char c = source.charAt(i);

			if (c == TAG_DELIMITER)
			{
				if ((i < source.length() - 1) && (source.charAt(i + 1) == TAG_DELIMITER))
				{
					formatedText.append(c);
					i++;
				}
				else
				{
					formatedText.append(c);
				}
			}
			else
			{
				formatedText.append(c);
			}

			i++;
		}

		return formatedText.toString();
	}
	
	/**
	 * An id of 200 or more takes 'h', an id of 100 or more takes 'g', and anything lower takes
	 * 'f'. The remainder is padded to at least two digits, so 215 gives "h15" and 7 gives "f07".
	 */
	private static String faceCodeFromId(int faceId)
	{
		int mobileId = 0;
		StringBuilder faceCode = new StringBuilder();

		if (faceId >= EXTRA_FACE_BASE)
		{
			faceCode.append(EXTRA_FACE_PREFIX);
			mobileId = faceId - EXTRA_FACE_BASE;
		}
		else if (faceId >= LARGE_FACE_BASE)
		{
			faceCode.append(LARGE_FACE_PREFIX);
			mobileId = faceId - LARGE_FACE_BASE;
		}
		else
		{
			faceCode.append(SMALL_FACE_PREFIX);
			mobileId = faceId;
		}

		DecimalFormat  dformat = new DecimalFormat("00");
		faceCode.append(dformat.format(mobileId));

		return faceCode.toString();
	}

	/**
	 * Inverse of faceCodeFromId: "h15" gives 215. Codes of length 0 or 1 return 0, and the text
	 * after the prefix is parsed with Integer.valueOf.
	 */
	private static int faceIdFromCode(String faceCode)
	{
		int faceId = 0;
		boolean found = false;
		String tempCode = faceCode;
		
		if (faceCode.length() <= 1)
		{
			return faceId;
		}
		
		LogUtils.debug(LOG_TAG, "image_uir " + faceCode);
		if ((tempCode.charAt(0) == MAPPED_FACE_PREFIX))
		{	
			String mappedString = FaceNameMap.mappedFaceCodes.get(tempCode);
			if (!TextUtils.isEmpty(mappedString))
			{	
				tempCode = mappedString;
			}	
		}	
		
		if (tempCode.charAt(0) == EXTRA_FACE_PREFIX)
		{
			faceId = EXTRA_FACE_BASE;
			found = true;
		}
		else if (tempCode.charAt(0) == LARGE_FACE_PREFIX)
		{
			faceId = LARGE_FACE_BASE;
			found = true;
		}
		else if (tempCode.charAt(0) == SMALL_FACE_PREFIX)
		{
			faceId = 0;
			found = true;
		}

		if (found)
		{
			faceId = faceId + Integer.valueOf(tempCode.substring(1, tempCode.length()));
		}
		else
		{
			faceId = INVALID_FACE_ID;
		}

		return faceId;
	}

	/**
	 * Reads the four digits after "#newqqface" and writes "$i" + code + "$18$18$". Input without
	 * "#newqqface" writes nothing.
	 */
	private static void appendFaceTag(String newqqfaceTag, StringBuilder formatedText, ArrayList<String> out)
	{
		int index = newqqfaceTag.indexOf("#newqqface");
		String faceCode;

		if (index != -1)
		{
			String code = newqqfaceTag.substring(index + 10, index + 10 + 4);
			int faceId = Integer.valueOf(code);

			formatedText.append(IMAGE_START_TAG);
			faceCode = faceCodeFromId(faceId);
			formatedText.append(faceCode);

			if (out != null)
			{
				out.add(faceCode);
			}

			formatedText.append(IMAGE_END_TAG);
		}
	}

	/**
	 * Strips '#' from the token and looks up a drawable resource with the remaining name in the
	 * app package. getIdentifier returns 0 when no such resource exists.
	 */
	private static boolean faceDrawableExists(String newqqfaceId, Context context)
	{
		String tmpNewFace = newqqfaceId.replace("#", "");
		LogUtils.info(LOG_TAG, "IsMobileImageExist " + context);
		int fid = context.getResources().getIdentifier(tmpNewFace, "drawable", context.getPackageName());

		return fid != 0;
	}

	/**
	 * Runs the same scan as convertX5ToMobile but builds plain text: text segments are unescaped
	 * and link names are appended with their ranges recorded. Face tags add no text, because only
	 * 't' and 'l' start a mode here. Each recorded link then gets a MyUrlSpan in the given color.
	 */
	public static SpannableString toClickableSpannable(String formatedText, Context context, OnLinkClickListener onLinkClickListener, int color)
	{
		int i = 0;
		int mode = 0;
		StringBuilder result = new StringBuilder();
		ArrayList<LinkRange> linkedRanges = new ArrayList();
		int textLength = formatedText.length();
		boolean done = false;

		while ((i != textLength) && (i != -1) && !done)
		{
			switch (mode) {
			case MODE_NONE:
				i = formatedText.indexOf(TAG_DELIMITER, i);

				if (i != -1)
				{
					if (++i != textLength)
					{
						char c = formatedText.charAt(i);

						if (c == 't')
						{
							mode = MODE_TEXT;
						}
						else if (c == 'l')
						{
							mode = MODE_LINK;
						}
					}
				}

				break;
			case MODE_TEXT:
				i = formatedText.indexOf(TAG_DELIMITER, i);

				if (i != -1)
				{
					int j = i + 1;
					i = indexOfTextEnd(formatedText, j);

					if ((j == textLength) || (i == -1))
					{
						done = true;
					}
					else
					{

						result.append(unescapeDollars(formatedText.substring(j, i)));
						i++;
					}
				}

				mode = MODE_NONE;
				
				break;
			case MODE_IMAGE:
				break;
			case MODE_LINK:
				i++;
				int j = formatedText.indexOf(TAG_DELIMITER, i);

				if (j != -1)
				{
					String url = formatedText.substring(i, j);
					int k = formatedText.indexOf(TAG_DELIMITER, j + 1);

					if (k != -1)
					{
						k = formatedText.indexOf(TAG_DELIMITER, k + 1);

						if (k != -1)
						{
							int l = k + 1;
							i = formatedText.indexOf(LINK_END_MARKER, l);

							if ((l == textLength) || (i == -1))
							{
								done = true;
							}
							else
							{
								String name = formatedText.substring(l, i);
								LinkRange r = new LinkRange();

								// start and end are offsets into result, with end exclusive, which
								// is the form setSpan expects.
								r.start = result.length();
								r.end = (r.start + name.length());
								r.url = url;
								linkedRanges.add(r);
								result.append(name);
								i++;
							}
						}
					}
				}

				mode = MODE_NONE;
				break;

			default:
				break;
			}
		}

		SpannableString ss = new SpannableString(result.toString());

		Iterator itr = linkedRanges.iterator();

		while (itr.hasNext())
		{
			LinkRange r = (LinkRange)itr.next();

			// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a link's edges does not
			// join the link.
			ss.setSpan(new MyUrlSpan(r.url, color, onLinkClickListener), r.start, r.end, 33);
		}

		return ss;
	}

	/**
	 * Passes the clicked URL to the listener in place of URLSpan's default click handling. With a
	 * null listener, clicks do nothing.
	 */
	static class MyUrlSpan extends URLSpan implements UpdateAppearance
	{
		private ChatFormatUtil.OnLinkClickListener m_listener;
		private int m_color = 0;

		public MyUrlSpan(String url, int color, ChatFormatUtil.OnLinkClickListener listener)
		{
			super(url);
			this.m_listener = listener;
			this.m_color = color;
		}

		public void onClick(View widget)
		{
			if (this.m_listener != null)
			{
				this.m_listener.onLinkClick(getURL());
			}
		}

		/**
		 * Draws link text in the chosen color with an underline.
		 */
		public void updateDrawState(TextPaint ds)
		{
			ds.setColor(this.m_color);
			ds.setUnderlineText(true);
		}
	}
	/**
	 * Holds one link's span range within the built text and its target url.
	 */
	static class LinkRange
	{
		public int start;
		public int end;
		public String url;
	}
	public static abstract interface OnLinkClickListener
	{
		public abstract void onLinkClick(String url);
	}
}
