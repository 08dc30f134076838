/*
 * Turns objects into a tagged binary form by reflection and back, then frames and scrambles it for
 * sending. writeValue and readValue classify the declared type with getValueType and dispatch to
 * per-kind writers and readers. Nested objects recurse through writeFields and readFields, which
 * get their field table from getFieldInfos and its per-class cache. Strings, arrays, containers
 * and nested objects are each built in a temporary NetBuffer and written as one nested buffer,
 * which the read side unwraps with getSubBuffer. encodeTo and decodeFrom wrap serialize and
 * deserialize with a header and chained XOR blocks.
 */
package com.h3d.x51app.framework.network;

import android.R;
import android.util.Pair;
import android.util.SparseArray;

import app.log.Logger2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  基于反射的序列化: 带 FieldIndex 注解的字段按 [标签][值] 写入,
 *  标签为 (字段序号 << 3 | 线类型).
 **/
public class X5ProtoBufSerializer {

	public static final boolean enableSerializeCompress = false;
	public static final boolean enableSerializeCheckBytes = false;

	// 线类型: 0 长度前缀, 1 变长整数, 2 定长4字节, 3 定长8字节
	public static final int Int32 = 0;
	/**
	 * These values name encodings, not Java types: an int field goes out under Int64 (varint) or
	 * Float32 (fixed four bytes).
	 */
	public static final int Int64 = 1;
	public static final int Float32 = 2;
	public static final int Float64 = 3;

	// 标签 = 字段序号 << 3 | 线类型
	public static short makeTag(int fieldNumber, int wireType) {
		// The field number sits above the three low bits and the wire type fills them, e.g. field
		// 5 with wire type 1 gives 5 << 3 | 1 = 41. Field numbers above 4095 wrap when cast to
		// short.
		return (short) ((fieldNumber << 3) | wireType);
	}

	public static int getFieldNumber(short tag) {
		// Arithmetic shift undoes makeTag for positive tags: 41 >> 3 = 5.
		return tag >> 3;
	}

	public static int getWireType(short tag) {
		// Low three bits: 41 & 7 = 1.
		return tag & 0x07;
	}

	public static int readRawByte(NetBuffer inBuffer) {
		return inBuffer.readByte();
	}

	public static void writeTag(int fieldNumber, int wireType, NetBuffer ms) {
		// Field number -1 writes no tag; collection elements, pair members and the top-level
		// message from serialize use it because their position already identifies them.
		if (fieldNumber != -1) {
			ms.writeShort(makeTag(fieldNumber, wireType));
		}
	}

	public static void writeByteArray(int fieldNumber, byte[] data, NetBuffer ms) {
		// The bytes go through a temporary buffer so they arrive as one nested buffer, which
		// readBytes unwraps with getSubBuffer.
		NetBuffer temp = new NetBuffer(256);
		temp.writeBytes(data);
		writeBuffer(fieldNumber, temp, ms);
	}

	public static void writeMessage(int fieldNumber, Object o, NetBuffer ms) throws IllegalArgumentException, IllegalAccessException, IOException {
		// The object's fields are gathered first so the whole object becomes one nested buffer
		// under a single tag; readFields expects exactly this wrapping.
		NetBuffer temp = new NetBuffer(256);
		writeFields(o, temp);
		writeBuffer(fieldNumber, temp, ms);
	}

	@SuppressWarnings("unchecked")
	public static void writeMap(Type genericType, int fieldNumber, Object o, NetBuffer ms) throws IllegalArgumentException, IllegalAccessException, IOException {
		// 集合先写入临时缓冲, 再整体写入
		NetBuffer temp = new NetBuffer(256);
		Map<Object, Object> aMap = (Map<Object, Object>) o;
		int arraySize = aMap.size();

		// Layout inside the nested buffer: count, then key and value wire-type bytes only when the
		// count is nonzero, then untagged pairs in keySet order. An empty map is the count alone.
		temp.writeInt(arraySize);
		if (arraySize > 0) {
			// Dictionary is only assigned to parameterized types, so the cast holds, and the type
			// arguments decide how keys and values are encoded.
			ParameterizedType valueType = (ParameterizedType) genericType;
			Type keyType = valueType.getActualTypeArguments()[0];
			Type entryType = valueType.getActualTypeArguments()[1];

			// Headers are written once per map, so every key shares one wire type and every value
			// another.
			writeTypeHeader(keyType, temp);
			writeTypeHeader(entryType, temp);

			for (Object k : aMap.keySet()) {
				Object v = aMap.get(k);
				// Elements carry no tags (field number -1); their order alone places them.
				writeValue(keyType, -1, k, temp);
				writeValue(entryType, -1, v, temp);
			}
		}
		writeBuffer(fieldNumber, temp, ms);
	}

	public static void writeFloat(int fieldNumber, float fval, NetBuffer ms) {
		writeTag(fieldNumber, Float32, ms);
		ms.writeFloat(fval);
	}

	public static void writeDouble(int fieldNumber, double fval, NetBuffer ms) {
		writeTag(fieldNumber, Float64, ms);
		ms.writeDouble(fval);
	}

	/**
	 * From writeValue, logicWireType is always Int64, because wireTypeOf maps every integer kind
	 * there. So byte, short, boolean and int values become ZigZag varints; the fixed four-byte
	 * branch serves only other callers.
	 */
	public static void writeInt32(int fieldNumber, int val, NetBuffer ms, int logicWireType) {
		if (logicWireType == Int64) {
			writeTag(fieldNumber, Int64, ms);
			// e.g. true is sent as 1, which ZigZag turns into the single byte 0x02.
			writeVarint64(val, ms);
		} else {
			writeTag(fieldNumber, Float32, ms);
			ms.writeInt(val);
		}
	}

	/**
	 * Longs from writeValue also take the varint branch; the fixed eight-byte form under a Float64
	 * tag is only for other callers.
	 */
	public static void writeInt64(int fieldNumber, long val, NetBuffer ms, int wireType) {
		if (wireType == Int64) {
			writeTag(fieldNumber, Int64, ms);
			writeVarint64(val, ms);
		} else {
			writeTag(fieldNumber, Float64, ms);
			ms.writeLong(val);
		}
	}

	/**
	 * The NetBuffer is wrapped twice, once by the copy into temp and once as the field, so
	 * readNetBuffer unwraps two levels.
	 */
	public static void writeNetBuffer(Type genericType, int fieldNumber, Object o, NetBuffer ms) {
		NetBuffer temp = new NetBuffer(128);
		temp.writeBuffer((NetBuffer) o);
		writeBuffer(fieldNumber, temp, ms);
	}

	/**
	 * Every length-delimited kind ends here, tagged with wire type Int32 (0).
	 */
	public static void writeBuffer(int fieldNumber, NetBuffer val, NetBuffer ms) {
		writeTag(fieldNumber, Int32, ms);
		ms.writeBuffer(val);
	}

	@SuppressWarnings("unchecked")
	public static void writeList(Type genericType, int fieldNumber, Object o, NetBuffer ms) throws IllegalArgumentException, IllegalAccessException, IOException {
		// 集合先写入临时缓冲, 再整体写入
		NetBuffer temp = new NetBuffer(256);

		ParameterizedType valueType = (ParameterizedType) genericType;
		Type type = valueType.getActualTypeArguments()[0];
		List<Object> aList = (List<Object>) o;
		int arraySize = aList.size();

		// Same layout as maps: count, then one wire-type byte if nonempty, then untagged elements
		// in list order.
		temp.writeInt(arraySize);
		if (arraySize > 0) {
			writeTypeHeader(type, temp);
			for (int i = 0; i < arraySize; ++i) {
				writeValue(type, -1, aList.get(i), temp);
			}
		}
		writeBuffer(fieldNumber, temp, ms);
	}

	public static void writePair(Type genericType, int fieldNumber, Object o, NetBuffer ms) throws IllegalArgumentException, IllegalAccessException, IOException {
		// 集合先写入临时缓冲, 再整体写入
		NetBuffer temp = new NetBuffer(256);
		@SuppressWarnings("unchecked")
		Pair<Object, Object> p = (Pair<Object, Object>) o;

		ParameterizedType valueType = (ParameterizedType) genericType;
		Type first = valueType.getActualTypeArguments()[0];
		Type second = valueType.getActualTypeArguments()[1];
		// A pair writes no count or type header; readPair recomputes both wire types from the
		// declared type arguments, so both sides must declare the same Pair<A, B>.
		writeValue(first, -1, p.first, temp);
		writeValue(second, -1, p.second, temp);
		writeBuffer(fieldNumber, temp, ms);
	}

	@SuppressWarnings("unchecked")
	public static void writeSet(Type genericType, int fieldNumber, Object o, NetBuffer ms) throws IllegalArgumentException, IllegalAccessException, IOException {
		// 集合先写入临时缓冲, 再整体写入
		NetBuffer temp = new NetBuffer(256);

		ParameterizedType valueType = (ParameterizedType) genericType;
		Type type = valueType.getActualTypeArguments()[0];
		Set<Object> aList = (Set<Object>) o;
		int arraySize = aList.size();

		// Same layout as writeList, with elements in the set's iteration order.
		temp.writeInt(arraySize);
		if (arraySize > 0) {
			writeTypeHeader(type, temp);
			for (Object i : aList) {
				writeValue(type, -1, i, temp);
			}
		}
		writeBuffer(fieldNumber, temp, ms);
	}

	public static void writeString(int fieldNumber, String val, NetBuffer ms) throws UnsupportedEncodingException {
		NetBuffer temp = new NetBuffer(256);
		// NetBuffer's own string encoding is nested inside one more buffer, matching the
		// getSubBuffer call in readString.
		temp.writeString(val);
		writeBuffer(fieldNumber, temp, ms);
	}

	public static void writeTypeHeader(Type writeType, NetBuffer temp) throws IOException {
		// One byte holding the wire type this element type uses, read back once by readList,
		// readSet or readMap and passed to readValue for every element.
		ValueType valueType = getValueType(writeType);
		temp.writeByte((byte) wireTypeOf(valueType));
	}

	// ZigZag 编码后按 7 位一组写入
	public static void writeVarint64(long value, NetBuffer ms) {
		// ZigZag keeps small negatives short: 0 becomes 0, -1 becomes 1, 1 becomes 2, 300 becomes
		// 600.
		long zz = (value << 1) ^ (value >> 63);
		long remain = zz;
		while (true) {
			// Seven bits per byte, low group first, with the high bit set while more follow; 600
			// becomes 0xD8 then 0x04.
			int byteData = (int) (remain & 0x7FL);
			// The unsigned shift lets the loop end even when zz has its top bit set, as with
			// Long.MIN_VALUE, which takes ten bytes.
			remain >>>= 7;
			if (remain != 0) {
				ms.writeByte((byte) (byteData | 0x80));
			} else {
				ms.writeByte((byte) (byteData));
				break;
			}
		}
	}

	/**
	 * Returns false when the field number is not annotated on the target class, or when readValue
	 * yields null because the wire type does not fit the declared kind; either makes readFields
	 * stop.
	 */
	public static boolean readField(Object entag, SparseArray<FieldInfo> infoArray, int wireType, int fieldNumber, NetBuffer stream) throws IllegalArgumentException, IllegalAccessException, InstantiationException, IOException {
		FieldInfo info = infoArray.get(fieldNumber);
		if (info == null) {
			return false;
		}
		Object val = readValue(info.genericType, wireType, stream);
		Field fRecvItem = info.field;
		if (val != null) {
			// Integer kinds come back as Integer, so narrower fields are converted: any value
			// above zero is true, and 300 stored into a byte field becomes 44.
			if (info.rawType == boolean.class || info.rawType == Boolean.class) {
				fRecvItem.set(entag, ((Integer) val).intValue() > 0 ? true
						: false);
			} else if (info.rawType == short.class || info.rawType == Short.class) {
				fRecvItem.set(entag, ((Integer) val).shortValue());
			} else if (info.rawType == byte.class || info.rawType == Byte.class) {
				fRecvItem.set(entag, ((Integer) val).byteValue());
			} else {
				// Other kinds are assigned as read. This code never calls setAccessible, so
				// Field.set throws IllegalAccessException for fields this class cannot access.
				fRecvItem.set(entag, val);
			}
			return true;
		}
		return false;
	}

	/**
	 * Dispatches on the declared type, not the wire type. The wire type only selects among the
	 * encodings each reader accepts, and a mismatch yields null.
	 */
	public static Object readValue(Type genericType, int wireType, NetBuffer stream) throws InstantiationException, IllegalAccessException, IOException {

		Object val = null;
		ValueType valueType = getValueType(genericType);
		if (valueType == ValueType.Int32) {
			val = readInt32(stream, wireType);
		} else if (valueType == ValueType.Int64) {
			val = readInt64(stream, wireType);
		} else if (valueType == ValueType.Float32) {
			val = readFloat(stream, wireType);
		} else if (valueType == ValueType.Float64) {
			val = readDouble(stream, wireType);
		} else if (valueType == ValueType.Time64) {

		} else if (valueType == ValueType.String) {
			val = readString(stream, wireType);
		} else if (valueType == ValueType.ByteArray) {
			val = readBytes(stream, wireType);
		} else if (valueType == ValueType.List) {
			genericType = (ParameterizedType) genericType;
			// Containers are created from the declared raw class with newInstance, so the field
			// must name a concrete class with an accessible no-argument constructor, such as
			// ArrayList<...>. An interface such as List throws InstantiationException. These
			// readers ignore wireType and unwrap the nested buffer directly.
			val = ((Class<?>) ((ParameterizedType) genericType).getRawType()).newInstance();
			readList(genericType, val, stream);
		} else if (valueType == ValueType.Set) {
			genericType = (ParameterizedType) genericType;
			val = ((Class<?>) ((ParameterizedType) genericType).getRawType()).newInstance();
			readSet(genericType, val, stream);
		} else if (valueType == ValueType.Dictionary) {
			genericType = (ParameterizedType) genericType;
			val = ((Class<?>) ((ParameterizedType) genericType).getRawType()).newInstance();
			readMap(genericType, val, stream);
		} else if (valueType == ValueType.Pair) {
			genericType = (ParameterizedType) genericType;
			val = readPair(genericType, stream);
		} else if (valueType == ValueType.CHAR) {
			int b = ((Integer) readInt32(stream, wireType)).intValue();

			val = (char) ((int) '0' + b);
		} else if (valueType == ValueType.NetBuffer) {
			val = readNetBuffer(stream, wireType);
		} else if (valueType == ValueType.Compound) {
			// Nested objects are created the same way and filled by readFields, so their classes
			// need an accessible no-argument constructor.
			val = ((Class<?>) genericType).newInstance();
			readFields(val, stream);
		}

		return val;
	}

	public static void writeFields(Object o, NetBuffer ms) throws IllegalArgumentException, IllegalAccessException, IOException {

		// SparseArray keeps keys sorted, so fields are written in ascending index order whatever
		// their declaration order. A class with no annotated fields writes nothing, leaving
		// writeMessage an empty nested buffer.
		SparseArray<FieldInfo> infoArray = getFieldInfos(o.getClass());

		if (infoArray == null) {

			return;
		}

		for (int x = 0; x < infoArray.size(); x++) {
			int key = infoArray.keyAt(x);
			FieldInfo value = infoArray.valueAt(x);
			Field fSendItem = value.field;
			Object entag = fSendItem.get(o);
			// Null fields are skipped with a log line; with no tag present, the reader leaves
			// those fields at their constructed values.
			if (entag == null) {
				Logger2.logDebug("X5ProtoBufSerializer","field not set:" + fSendItem.getName() + " index:" + key);
			} else {
				writeValue(value.genericType, key, entag, ms);
			}

		}

	}

	public static void writeValue(Type writeType, int fieldNumber, Object o, NetBuffer ms) throws IllegalArgumentException, IllegalAccessException, IOException {

		// The kind comes from the declared type, either a field's generic type or a container's
		// type argument. The runtime value must match it, or casts such as (Integer) o throw
		// ClassCastException.
		ValueType valueType = getValueType(writeType);
		int wireType = wireTypeOf(valueType);
		if (valueType == ValueType.Int32) {
			if (writeType == Byte.TYPE || writeType == Byte.class) {
				writeInt32(fieldNumber, (Byte) o, ms, wireType);
			} else if (writeType == Short.TYPE
					|| writeType == Short.class)
				writeInt32(fieldNumber, (Short) o, ms, wireType);
			else if (writeType == Boolean.TYPE
					|| writeType == Boolean.class) {
				writeInt32(fieldNumber, (Boolean) o ? 1 : 0, ms, wireType);
			} else {
				writeInt32(fieldNumber, (Integer) o, ms, wireType);
			}
		} else if (valueType == ValueType.CHAR) {
			// A char is sent as its offset from '0' under a varint tag, e.g. '7' as 7 and 'A' as
			// 17; readValue adds '0' back.
			writeInt32(fieldNumber, (Character) o - '0', ms, Int64);
		} else if (valueType == ValueType.Int64) {
			writeInt64(fieldNumber, (Long) o, ms, wireType);
		} else if (valueType == ValueType.Float32) {
			writeFloat(fieldNumber, (Float) o, ms);
		} else if (valueType == ValueType.Float64) {
			writeDouble(fieldNumber, (Double) o, ms);
		} else if (valueType == ValueType.String) {
			writeString(fieldNumber, (String) o, ms);
		} else if (valueType == ValueType.ByteArray) {
			// A boxed Byte[] is unboxed element by element so both array forms share one encoding;
			// a null element throws on unboxing.
			if (o instanceof Byte[]) {
				Byte[] boxed = (Byte[]) o;
				byte[] bytes = new byte[boxed.length];
				for (int i = 0; i < boxed.length; i++) bytes[i] = boxed[i];
				o = bytes;
			}
			writeByteArray(fieldNumber, (byte[]) o, ms);
		} else if (valueType == ValueType.Time64) {

		} else if (valueType == ValueType.List) {
			writeList(writeType, fieldNumber, o, ms);
		} else if (valueType == ValueType.Set) {
			writeSet(writeType, fieldNumber, o, ms);
		} else if (valueType == ValueType.Dictionary) {
			writeMap(writeType, fieldNumber, o, ms);
		} else if (valueType == ValueType.Pair) {
			writePair(writeType, fieldNumber, o, ms);
		} else if (valueType == ValueType.NetBuffer) {
			writeNetBuffer(writeType, fieldNumber, o, ms);
		} else {
			// Anything not matched above, including any class with annotated fields, is written as
			// a nested message.
			writeMessage(fieldNumber, o, ms);
		}

	}

	// 读取变长整数并做 ZigZag 解码
	public static long readVarint64(NetBuffer ms) {
		// Adds up seven-bit groups, low group first, until a byte without the high bit, then
		// reverses ZigZag: bytes 0xD8 0x04 give 88 + (4 << 7) = 600, which decodes to 300.
		long result = 0L;
		int shift = 0;
		byte curByte;
		do {
			curByte = ms.readByte();
			result += (curByte & 0x7FL) << shift;
			shift += 7;
		} while ((curByte & 0x80) != 0);

		// -(result & 1) is all ones for odd results and flips the halved value: 1 decodes to -1, 2
		// to 1.
		return -(result & 1L) ^ (result >>> 1);
	}

	/**
	 * Cached reflection data for one annotated field. The generic type carries container type
	 * arguments, and readField uses the raw class to narrow integers.
	 */
	public static class FieldInfo {
		public Field field = null;
		public Type genericType = null;
		public Class<?> rawType = null;

	}

	/**
	 * Encoding kinds that writeValue and readValue branch on.
	 */
	public enum ValueType {
		CHAR, NotSupported, Int32, Int64, Float32, Float64, String, ByteArray, Time64, List, Dictionary, Compound, NetBuffer, Pair, Set
	};

	/**
	 * Exact types are checked first. A parameterized type whose raw class is a List, Map, Pair or
	 * Set becomes a container kind; everything else, including unparameterized collections, is
	 * Compound.
	 */
	public static ValueType getValueType(Type type) throws IOException {
		if (type == Integer.TYPE || type == Integer.class || type == Byte.TYPE
				|| type == Byte.class || type == Short.TYPE
				|| type == Short.class || type == Boolean.TYPE
				|| type == Boolean.class || type == R.integer.class) {
			return ValueType.Int32;
		} else if (type == Character.TYPE) {
			return ValueType.CHAR;
		} else if (type == Long.TYPE || type == Long.class) {
			return ValueType.Int64;
		} else if (type == Float.TYPE || type == Float.class) {
			return ValueType.Float32;
		} else if (type == Double.TYPE || type == Double.class) {
			return ValueType.Float64;
		} else if (type == String.class) {
			return ValueType.String;
		} else if (type == byte[].class || type == Byte[].class) {
			return ValueType.ByteArray;
		} else if (type == NetBuffer.class) {
			return ValueType.NetBuffer;
		}
		else {
			if (type instanceof ParameterizedType) {
				Class<?> c = (Class<?>) ((ParameterizedType) type)
						.getRawType();
				// List is tested first, so a class implementing several of these interfaces takes
				// the earliest match.
				if (List.class.isAssignableFrom(c))
					return ValueType.List;
				else if (Map.class.isAssignableFrom(c))
					return ValueType.Dictionary;
				else if (Pair.class.isAssignableFrom(c))
					return ValueType.Pair;
				else if (Set.class.isAssignableFrom(c))
					return ValueType.Set;
			}
			return ValueType.Compound;
		}
	}

	public static int wireTypeOf(ValueType valueType) {
		// Integer kinds map to varint (Int64 = 1), Float32 to fixed four bytes, Float64 and Time64
		// to fixed eight, and all remaining kinds to length-delimited (Int32 = 0).
		if (valueType == ValueType.Int32 || valueType == ValueType.Int64)
			return Int64;
		else if (valueType == ValueType.Float32)
			return Float32;
		else if (valueType == ValueType.Float64
				|| valueType == ValueType.Time64)
			return Float64;
		else
			return Int32;
	}

	public static byte[] readBytes(NetBuffer inBuffer, int wireType) {
		NetBuffer msTemp;
		// Only the length-delimited wire type is accepted; anything else returns null, which stops
		// readFields.
		if (wireType == Int32) {
			msTemp = getSubBuffer(inBuffer);
			return msTemp.readBytes();
		}
		return null;
	}

	public static void readFields(Object entag, NetBuffer inMS)
			throws IllegalArgumentException, IllegalAccessException,
			InstantiationException, IOException {
		// Unwraps the nested buffer that writeMessage produced, then reads tag and value pairs
		// from it.
		NetBuffer inStream = getSubBuffer(inMS);
		SparseArray<FieldInfo> infoArray = getFieldInfos(entag.getClass());
		if (infoArray == null) {
			return;
		}
		// A tag alone takes two bytes, so more than two must remain for a tag plus a value.
		while (inStream.remaining() > 2) {
			short tag = inStream.readShort();
			int fieldNumber = getFieldNumber(tag);
			int wireType = getWireType(tag);
			if (!readField(entag, infoArray, wireType, fieldNumber,
					inStream)) {
				Logger2.logObject("LoadItemFromStream "
								+ entag.getClass().getName() + "["
								+ fieldNumber + "] skiped!:" + wireType);
				// The loop stops instead of skipping, since nothing here knows how long an
				// unrecognised value is, so any later fields in this message stay unset.
				break;
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static void readMap(Type genericType, Object o, NetBuffer ms) throws InstantiationException, IllegalAccessException, IOException {
		NetBuffer inStream = getSubBuffer(ms);
		Map<Object, Object> aMap = (Map<Object, Object>) o;
		// Mirrors writeMap: the wire-type bytes follow only for a positive count, so zero or below
		// leaves the map empty.
		int arraySize = inStream.readInt();
		if (arraySize > 0) {
			ParameterizedType valueType = (ParameterizedType) genericType;
			Type keyType = valueType.getActualTypeArguments()[0];
			Type entryType = valueType.getActualTypeArguments()[1];

			int wireTypeKey = readRawByte(inStream);
			int wireTypeEntry = readRawByte(inStream);

			for (int i = 0; i < arraySize; ++i) {
				Object k = readValue(keyType, wireTypeKey, inStream);
				Object v = readValue(entryType, wireTypeEntry, inStream);

				// A repeated key keeps the last value read.
				aMap.put(k, v);
			}
		}
	}

	public static String readString(NetBuffer msTemp, int wireType) throws UnsupportedEncodingException {
		// Removes the extra buffer layer that writeString adds before decoding the string.
		if (wireType == Int32) {
			NetBuffer msSubBuffer = getSubBuffer(msTemp);
			return msSubBuffer.readString();
		}
		return null;
	}

	public static Object readFloat(NetBuffer inBuffer, int wireType) {

		if (wireType == Float32) {
			return inBuffer.readFloat();
		}
		return null;
	}

	public static Object readDouble(NetBuffer inBuffer, int wireType) {

		if (wireType == Float64) {
			return inBuffer.readDouble();
		}
		return null;
	}

	public static Object readInt32(NetBuffer inBuffer, int wireType) {

		// A varint is truncated to int, so only its low 32 bits survive; wire type Float32 means a
		// fixed four-byte int.
		if (wireType == Int64) {
			long val64 = readVarint64(inBuffer);
			return (int) val64;
		} else if (wireType == Float32) {
			return inBuffer.readInt();
		}
		return null;
	}

	public static Object readInt64(NetBuffer inBuffer, int wireType) {

		// Returns a Long for varint or fixed eight-byte input, and null for any other wire type.
		if (wireType == Int64) {
			return readVarint64(inBuffer);
		} else if (wireType == Float64) {
			return inBuffer.readLong();
		}
		return null;
	}

	public static NetBuffer getSubBuffer(NetBuffer inBuffer) {
		NetBuffer msTemp;
		msTemp = inBuffer.readBuffer();
		return msTemp;
	}

	@SuppressWarnings("unchecked")
	public static void readList(Type genericType, Object o, NetBuffer ms) throws InstantiationException, IllegalAccessException, IOException {
		NetBuffer inStream = getSubBuffer(ms);
		ParameterizedType valueType = (ParameterizedType) genericType;
		Type type = valueType.getActualTypeArguments()[0];
		// Fills the instance readValue created; the single wire-type byte applies to every
		// element.
		List<Object> aList = (List<Object>) o;
		int arraySize = inStream.readInt();
		if (arraySize > 0) {
			int wireType = readRawByte(inStream);

			for (int i = 0; i < arraySize; ++i) {
				aList.add(readValue(type, wireType, inStream));
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static void readSet(Type genericType, Object o,NetBuffer ms) 
			throws InstantiationException, IllegalAccessException, IOException {
		NetBuffer inStream = getSubBuffer(ms);
		ParameterizedType valueType = (ParameterizedType) genericType;
		Type type = valueType.getActualTypeArguments()[0];
		Set<Object> aList = (Set<Object>) o;
		int arraySize = inStream.readInt();
		if (arraySize > 0) {
			int wireType = readRawByte(inStream);

			for (int i = 0; i < arraySize; ++i) {
				aList.add(readValue(type, wireType, inStream));
			}
		}
	}

	public static Object readPair(Type type, NetBuffer inStream) throws InstantiationException, IllegalAccessException, IOException {
		NetBuffer inBuffer = getSubBuffer(inStream);
		ParameterizedType pType = (ParameterizedType) type;
		Type t1 = pType.getActualTypeArguments()[0];
		Type t2 = pType.getActualTypeArguments()[1];

		// Pairs store no header, so wire types come from the declared type arguments, matching
		// what writeValue chose when writing.
		Object first = readValue(t1, wireTypeOf(getValueType(t1)), inBuffer);
		Object second = readValue(t2, wireTypeOf(getValueType(t2)), inBuffer);
		return new Pair<Object, Object>(first, second);
	}

	public static Object readNetBuffer(NetBuffer inBuffer, int wireType) {

		NetBuffer msTemp = null;
		if (wireType == Int32) {
			// Removes two layers, matching writeNetBuffer's copy into a temporary buffer before
			// writing.
			msTemp = getSubBuffer(inBuffer);
			return msTemp.readBuffer();
		}
		return null;
	}

	// 收集并缓存带 FieldIndex 注解的字段, 没有则返回 null
	public static SparseArray<FieldInfo> getFieldInfos(
			Class<? extends Object> cls) {
		// Only fields declared on cls itself are scanned, not inherited ones, so annotated
		// superclass fields are neither written nor read.
		SparseArray<FieldInfo> useSendingField = fieldInfoCache.get(cls);
		if (useSendingField != null) {
			return useSendingField;
		} else {
			int sum = 0;
			useSendingField = new SparseArray<FieldInfo>();
			Field[] tmp = cls.getDeclaredFields();
			for (Field fr : tmp) {
				FieldIndex pf = null;
				if (fr.isAnnotationPresent(FieldIndex.class)) {
					pf = fr.getAnnotation(FieldIndex.class);
					sum++;
				} else {
					continue;
				}
				// Two fields with the same index overwrite each other, and the survivor follows
				// getDeclaredFields order, which Java leaves unspecified.
				int keyID = pf.value();
				FieldInfo fi = new FieldInfo();
				fi.field = fr;
				fi.genericType = fr.getGenericType();
				fi.rawType = fr.getType();
				useSendingField.put(keyID, fi);
			}
			// A class without annotated fields is not cached and is rescanned on every call;
			// callers treat the null as nothing to read or write.
			if (sum == 0)
				return null;
			else
				fieldInfoCache.put(cls, useSendingField);
			return useSendingField;

		}
	}

	/**
	 * Per-class field tables, filled lazily by getFieldInfos and never evicted.
	 */
	public static HashMap<Class<? extends Object>, SparseArray<FieldInfo>> fieldInfoCache = new HashMap<Class<? extends Object>, SparseArray<FieldInfo>>();

	public static final String TAG = "X5ProtoBufSerializer";

	/**
	 * 从输入流解析对象的字段
	 * 
	 * @param infoclass
	 *            需要解析的对象
	 * @param inStream
	 *            输入流
	 */
	public static void deserialize(Object infoclass, NetBuffer inStream) throws IllegalArgumentException, IllegalAccessException, InstantiationException, IOException {
		// The stream must begin with the nested buffer that serialize writes, since readFields
		// unwraps one layer first.
		readFields(infoclass, inStream);
	}

	/** deserialize for callers that handle only IOException. */
	public static void readFrom(Object infoclass, NetBuffer inStream) throws IOException {
		// Reflection failures become IOException with the cause kept; IllegalArgumentException is
		// unchecked and passes through unchanged.
		try {
			deserialize(infoclass, inStream);
		} catch (IllegalAccessException | InstantiationException e) {
			throw new IOException(e);
		}
	}

	/**
	 * 遍历信息类的成员变量，将其转换成内存缓冲
	 * 
	 * @param info
	 *            信息类对象
	 * @param outStream
	 *            输出流
	 */
	public static void serialize(Object info, NetBuffer outStream) throws IllegalArgumentException, IllegalAccessException, IOException {
		// Field number -1 skips the tag, so the output is just the nested buffer of fields that
		// deserialize unwraps.
		writeMessage(-1, info, outStream);
	}

	public static void encodeTo(BasePacket info, NetBuffer outStream) throws IllegalArgumentException, IllegalAccessException, IOException {
		// 将对象序列化为数据
		NetBuffer inStream = new NetBuffer(256);
		// The payload is XORed in place over the byte count the buffer's position reports, before
		// it is placed in outStream.
		serialize(info, inStream);

		// 数据加密
		encryptBlocks(12345678, inStream
				.getBuffer().array(), inStream.getBuffer().position());

		// 数据封包
		int head = -1398022481;
		// Frame layout: header int, a zero int, then the encrypted payload as a nested buffer.
		// decodeFrom and decodeToBytes check the header and skip the zero.
		outStream.writeInt(head);
		outStream.writeInt(0);
		outStream.writeBuffer(inStream);

	}

	public static void writeEncoded(byte[] info, NetBuffer os)
			throws IllegalArgumentException {
		NetBuffer inStream = new NetBuffer(256);
		// Same framing and encryption as encodeTo, applied to a caller-supplied byte array instead
		// of a serialized object.
		inStream.writeRawBytes(info);

		// 数据加密
		encryptBlocks(12345678, inStream
				.getBuffer().array(), inStream.getBuffer().position());

		// 数据封包
		int head = -1398022481;
		os.writeInt(head);
		os.writeInt(0);
		os.writeBuffer(inStream);

	}

	/**
	 * 校验包头后解密并解析数据
	 * 
	 * @param infoclass
	 *            信息类
	 * @param ordata
	 *            输入流
	 */

	public static void decodeFrom(BasePacket infoclass, NetBuffer ordata)
			throws IOException, IllegalArgumentException, IllegalAccessException, InstantiationException {

		NetBuffer inStream = null;

		// Any other header value aborts with IOException before anything is decrypted or parsed.
		if (ordata.readInt() != -1398022481)
			throw new IOException("security error");

		// 跳过包头第二个整数
		ordata.readInt();

		/**
		 * 处理数据
		 */
		inStream = ordata.readBuffer();

		// 数据解密
		decryptBlocks(12345678, inStream
				.getBuffer().array(), inStream.getBuffer().limit());

		// Decryption above spans the nested buffer up to its limit and starts from the same seed
		// encodeTo uses; parsing then proceeds as in deserialize.
		deserialize(infoclass, inStream);
	}

	// 返回解密后的原始数据
	public static byte[] decodeToBytes(BasePacket infoclass, NetBuffer ordata)
			throws IOException, IllegalArgumentException, IllegalAccessException, InstantiationException {

		NetBuffer inStream = null;

		if (ordata.readInt() != -1398022481)
			throw new IOException("security error");

		// 跳过包头第二个整数
		ordata.readInt();

		/**
		 * 处理数据
		 */
		inStream = ordata.readBuffer();

		// 数据解密
		decryptBlocks(12345678, inStream
				.getBuffer().array(), inStream.getBuffer().limit());

		// The backing array is taken after decryption and returned whole, not trimmed to the
		// limit.
		byte[] data = inStream.getBuffer().array();
		deserialize(infoclass, inStream);

		return data;
	}

	// 按4字节块异或解密, 下一块的密钥为本块密文
	public static void decryptBlocks(int key, byte[] s, int length) {
		// Walks the array in four-byte steps up to length. Block 0 is XORed with the seed, and
		// each later block with the previous block's ciphertext read as an int.
		int pos = 0;
		while (pos < length) {

			// The next key is read before the XOR, while these bytes are still ciphertext, which
			// is the value encryptBlocks used after its XOR. Swapping the two steps breaks the
			// chain after the first block.
			int next = ByteUtils.toInt(s, pos, Integer.SIZE / Byte.SIZE);

			// Key bytes apply low first: byte 0 gets the key's low eight bits and byte 3 its top
			// eight.
			s[0 + pos] ^= (byte) key;
			s[1 + pos] ^= (byte) (key >> 8);
			s[2 + pos] ^= (byte) (key >> 16);
			s[3 + pos] ^= (byte) (key >> 24);

			pos += 4;
			key = next;
		}
	}

	// 按4字节块异或加密, 下一块的密钥为本块密文
	public static void encryptBlocks(int key, byte[] s, int length) {
		int pos = 0;
		// Same XOR pattern as decryptBlocks, with the key applied low byte first.
		while (pos < length) {
			s[0 + pos] ^= (byte) key;
			s[1 + pos] ^= (byte) (key >> 8);
			s[2 + pos] ^= (byte) (key >> 16);
			s[3 + pos] ^= (byte) (key >> 24);

			// Reading the key after the XOR chains each block to the previous ciphertext, so
			// changing one plaintext block changes the output of every later block.
			key = ByteUtils.toInt(s, pos, Integer.SIZE / Byte.SIZE);
			pos += 4;
		}

	}
}
