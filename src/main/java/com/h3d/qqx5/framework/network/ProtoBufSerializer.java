/*
 * Converts objects to and from a tagged binary format in NetBuffer, using reflection over fields
 * marked with NetField. Writing walks each object's annotated fields in ascending index order.
 * Each field gets a 16-bit tag holding its index and wire code, followed by a zigzag varint, a
 * fixed-width number, or a length-prefixed nested buffer; strings, byte arrays, collections, pairs
 * and sub-objects all use the nested form. Reading looks up each tag's index in the same per-class
 * field table, rebuilds the value from the field's declared generic type, and sets the field.
 * encodeSecure and decodeSecure wrap the same encoding in a marker int, a length int and a chained
 * 4-byte XOR pass.
 */
package com.h3d.qqx5.framework.network;

import android.R;
import android.util.Pair;
import android.util.SparseArray;

import com.h3d.x51gameapp.utils.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProtoBufSerializer
  {
  private final static String TAG="ProtoBufSerializer";

  /**
   * Wire codes go in the low three bits of each field tag. They are also written as one-byte
   * element headers for lists, sets and maps, so these values must stay below 8 and match what
   * readers expect.
   */
  private static final int WIRE_NESTED = 0;
  private static final int WIRE_VARINT = 1;
  private static final int WIRE_FIXED32 = 2;
  private static final int WIRE_FIXED64 = 3;

  /**
   * Cache of each class's annotated fields, keyed by NetField index and shared by every read and
   * write. Classes with no annotated fields are never stored, so they are scanned again on each
   * call.
   */
  private static HashMap<Class<? extends Object>, SparseArray<FieldInfo>> fieldCache = new HashMap<Class<? extends Object>, SparseArray<FieldInfo>>();

  /**
   * 将对象直接序列化到字节流中
   *
   * @param obj 要序列化的对象
   * @param target 输出的目标内存流
   * @throws IOException 序列化中如果一个对象序列化失败,则抛出异常
   */
  public static void serialize(Object obj, NetBuffer target) throws IllegalArgumentException, IllegalAccessException, IOException
    {
    // Passing id -1 suppresses the tag, so the stream starts with the object's length-prefixed
    // buffer. That is the shape deserialize and readFields expect.
    writeObject(-1, obj, target);
    }

  /**
   * 从数据流中恢复成一个实例对象
   *
   * @param instance 要恢复的实例是通过构造函数或者任何其他方式提供的对象示例
   * @param stream 字节流
   */
  public static void deserialize(Object instance,  NetBuffer stream ) throws IllegalArgumentException, IllegalAccessException, InstantiationException, IOException
    {
    // The stream must hold a nested buffer as produced by serialize. Fields absent from the data
    // keep whatever values the instance already has.
    readFields(instance, stream);
    }

  private static SparseArray<FieldInfo> getFieldInfos(Class<? extends Object> type)
    {
    SparseArray<FieldInfo> items = fieldCache.get(type);
    if (items != null) return items;

    items = new SparseArray<ProtoBufSerializer.FieldInfo>();
    // getDeclaredFields returns only fields declared on this class itself, so annotated fields
    // inherited from a superclass are not serialized.
    Field[] fields = type.getDeclaredFields();
    int index = 0;
    for (Field field : fields)
      {
        if (field.isAnnotationPresent(NetField.class))
          {
            int annotationIndex = (field.getAnnotation(NetField.class)).index();
            FieldInfo info = new FieldInfo();
            info.field = field;
            info.genericType = field.getGenericType();
            info.type = field.getType();
            // If two fields share an index, the later one overwrites the earlier and only that one
            // is serialized.
            items.put(annotationIndex, info);
            index++;
          }
      }

    //没有网络字段的对象不缓存
    if (index == 0)
      {
        // Callers treat null as "nothing to write or read" and return without touching the buffer.
        return null;
      }

    fieldCache.put(type, items);
    return items;
    }

  /**
   * 写入一个64位的整数为变长整数
   * 编码采用zigzag编码
   */
  private static void writeVarint64(long i64, NetBuffer output)
    {
    // Zigzag maps small magnitudes of either sign to small unsigned values. For example, -1
    // becomes 1 and 300 becomes 600. It then emits 7 bits per byte, low bits first, with 0x80
    // marking that more bytes follow, so 600 is written as 0xD8 0x04.
    long u64 = (i64 << 1) ^ (i64 >> 63);
    for (;;)
      {
        byte b = (byte) (u64 & 0x7F);
        u64 >>>= 7;
        if (u64 == 0)
          {
            output.writeByte(b);
            return;
          }
        output.writeByte((byte) (b | 0x80));
      }
    }

  /**
   * 读取变长整数 一定是64位
   * Signed Integers 的编码方式为zigzag
   */
  private static long readVarint64(NetBuffer input)
    {
    long result = 0;
    int shift = 0;
    byte b;
    do
      {
        b = input.readByte();
        // Each group of 7 payload bits is placed at the next 7-bit position. The 7-bit groups
        // never overlap, so adding them gives the same result as OR-ing them.
        result += ((b & 0x7FL) << shift);
        shift += 7;
      }
    while ((b & 0x80) != 0);

    long u64 = result;
    // Undoes the zigzag mapping. For example, 1 gives -(1) ^ 0 = -1, and 600 gives -(0) ^ 300 =
    // 300.
    result = -(u64 & 0x01) ^ (u64 >>> 1);

    return result;
    }

  private static void writeTag(int id, int wire, NetBuffer target)
    {
    // Id -1 marks values whose type is already known to the reader, such as the top-level object,
    // collection elements, map entries and pair members. These are written without a tag.
    if (id != -1)
      {
       target.writeShort(makeTag(id, wire));
      }
    }

  private static void writeNested(int id, NetBuffer obj, NetBuffer out)
    {
    writeTag(id, WIRE_NESTED, out);
    // The sub-buffer is written through writeBuffer, which the readers undo with readBuffer. Every
    // nested value therefore carries its own boundary.
    out.writeBuffer(obj);
    }

  private static void writeString(int id, String str, NetBuffer target) throws UnsupportedEncodingException
    {
    NetBuffer temp = new NetBuffer(256);
    
    temp.writeString(str);

    writeNested(id, temp, target);
    }

  /**
   * 写入bytes
   */
  private static void writeBytes(int id, byte[] bytes, NetBuffer target)
      {
     NetBuffer temp = new NetBuffer(256);

      temp.writeBytes(bytes);

      writeNested(id, temp, target);
      }

  /**
   * 写入对象数字字段
   * @param id 当前属性对应的字段id
   * @param value 要序列化的数字
   * @param stream 输出的流
   * @param wire 编码方式 WIRE_VARINT时写zigzag变长整数,否则写定长32位
   */
  private static void writeInt32Field(int id, int value, NetBuffer stream, int wire)
    {
    // Values of type byte, short, boolean and int arrive here widened to int. The wire code chosen
    // by the caller decides between the zigzag varint and the 4-byte form.
    if(wire==WIRE_VARINT)
    {
      writeTag(id, WIRE_VARINT, stream);
      writeVarint64(value, stream);
      }
    else
      {
      writeTag(id, WIRE_FIXED32, stream);
      stream.writeInt(value);
      }
    }

  /**
     * 写入64位的整形
     * wire为WIRE_VARINT时写zigzag变长整数,否则写定长64位
     */
    private static void writeInt64Field(int id, long value, NetBuffer stream, int wire)
      {
      // The varint path uses the same 64-bit zigzag encoder as the 32-bit path, so a long up to 64
      // bits can take as many as ten bytes.
      if(wire==WIRE_VARINT)
        {
        writeTag(id, WIRE_VARINT, stream);
        writeVarint64(value, stream);
        }
      else
        {
        writeTag(id, WIRE_FIXED64, stream);
        stream.writeLong(value);
        }
      }

  /**
   * 写入单精度浮点数
   */
  private static void writeFloat(int id, float value, NetBuffer stream)
    {
    writeTag(id, WIRE_FIXED32, stream);
    stream.writeFloat(value);
    }

  /**
   * 写入双精度浮点数
   */
  private static void writeDouble(int id, double value, NetBuffer stream)
    {
    writeTag(id, WIRE_FIXED64, stream);
    stream.writeDouble(value);
    }

  private static void writeTypeHeader(Type itemType, NetBuffer target) throws IOException
    {
    ValueType valueType = toValueType(itemType);
    // Collections record the element wire code once, as a single byte, instead of tagging every
    // element.
    byte header = (byte) wireTypeOf(valueType);
    target.writeByte(header);
    }

  private static int readByte(NetBuffer bs)
    {
    int header = bs.readByte();
    return header;
    }

  private static NetBuffer readSubBuffer(NetBuffer input)
    {
    return input.readBuffer();
    }

  private static String readString(NetBuffer input, int id) throws UnsupportedEncodingException
    {
    // A wire code other than nested yields null, which readField treats as a failure that stops
    // the enclosing object.
    if (id == WIRE_NESTED)
      {
      return readSubBuffer(input).readString();
      }

    return null;
    }

  /**
   * 读bytes
   */
  private static byte[] readBytes(NetBuffer input, int id)
      {
      if (id == WIRE_NESTED)
        {
        return readSubBuffer(input).toByteArray();
        }

      return null;
      }

  /**
   * Fields are first written into a scratch buffer so that the whole object can be emitted as one
   * length-prefixed block. Nested objects are parsed the same way.
   */
  private static void  writeObject(int id, Object item, NetBuffer output) throws IllegalArgumentException, IllegalAccessException, IOException
    {
    NetBuffer temp = new NetBuffer(256);

    writeFields(item, temp);

    writeNested(id, temp, output);
    }

  private static void writeFields(Object item, NetBuffer output) throws IllegalArgumentException, IllegalAccessException, IOException
    {
    SparseArray<FieldInfo> fields = getFieldInfos(item.getClass());
    if (fields == null) return;

    // SparseArray iterates keys in ascending order, so fields are written by NetField index, not
    // in declaration order.
    for (int fieldIndex = 0; fieldIndex < fields.size(); fieldIndex++)
      {
        int id = fields.keyAt(fieldIndex);
        FieldInfo fieldInfo = fields.valueAt(fieldIndex);
        Field field = fieldInfo.field;

        Object fieldValue = field.get(item);

        // Null fields are skipped with no tag at all. On read the matching field therefore keeps
        // its existing value.
        if (fieldValue == null)
          {
          LogUtils.logTag(TAG, "field not set:" +field.getName()+" index:" + id);
          continue;
          }

        writeValue(fieldInfo.genericType, id, fieldValue, output);

      }
    }

  private static void writeValue(Type type, int id, Object value, NetBuffer output) throws IllegalArgumentException, IllegalAccessException, IOException
    {
    ValueType valueType = toValueType(type);
    int wire = wireTypeOf(valueType);

    if( valueType == ValueType.Int32 )
    {
    if(type == byte.class || type == Byte.class){
      writeInt32Field(id, (Byte)value, output,wire);
    }else if(type == short.class || type == Short.class){
      writeInt32Field(id, (Short) value, output,wire);
    }else if(type == boolean.class || type == Boolean.class){
      // Booleans travel as 1 or 0. readField turns any positive value back into true.
      int val = (Boolean)value ? 1: 0;
      writeInt32Field(id, val, output,wire);
      }else{
      writeInt32Field(id, (Integer) value, output,wire);
      }

      }
    else if( valueType == ValueType.Int64)
      {
      writeInt64Field(id, (Long) value, output,wire);
      }
    else if( valueType == ValueType.Float32)
      {
      writeFloat(id, (Float) value, output);
      }
    else if (valueType == ValueType.Float64)
      {
      writeDouble(id, (Double) value, output);
      }
    else if(valueType ==  ValueType.String)
      {
      writeString(id, (String) value, output);
      }
    else if(valueType ==  ValueType.ByteArray)
       {
       // Boxed Byte arrays are unboxed into a primitive array because writeBytes accepts only
       // byte[].
       if (value instanceof Byte[])
         {
         Byte[] boxed = (Byte[]) value;
         byte[] bytes = new byte[boxed.length];
         for (int i = 0; i < boxed.length; i++) bytes[i] = boxed[i];
         value = bytes;
         }
       writeBytes(id, (byte[]) value, output);
       }
    else if(valueType == ValueType.Time64)
    {
    //TODO, 输出时间
    }
    else if( valueType == ValueType.List)
      {
      writeList(type, id, value, output);
      }
    else if(valueType == ValueType.Set){
      writeSet(type, id, value, output);
    }
    else if( valueType == ValueType.Dictionary )
      {
      writeMap(type, id, value, output);
      }
    else if(valueType == ValueType.Pair){
    writePair(type, id, value, output);
    }
    else if(valueType == ValueType.NetBuffer){
    writeNetBuffer(type, id, value, output);
    }
    else if(valueType == ValueType.CHAR){
    // A char is sent as its distance from '0', so '7' travels as 7. The reader adds '0' back.
    // Other characters still round-trip, because the offset is undone exactly.
    writeInt32Field(id, (Character) value - '0', output, wire);
    }else
      {
      // Any type not matched above, including parameterized types with other raw classes, is
      // written as a nested object with its own annotated fields.
      writeObject(id, value, output);
      }
    }

  private static void writeNetBuffer(Type type, int id, Object value, NetBuffer output)
   {
  // The buffer is wrapped twice, once here and once by writeNested. readNetBuffer strips both
  // layers.
  NetBuffer temp = new NetBuffer(128);

  temp.writeBuffer((NetBuffer)value);

  writeNested(id, temp, output);
   }

  /**
   * Only numeric and time types use non-nested codes. Strings, byte arrays, collections, pairs,
   * NetBuffer and objects all fall through to WIRE_NESTED.
   */
  private static int wireTypeOf(ProtoBufSerializer.ValueType vt)
      {
        switch (vt)
          {
          case Int32:
          case Int64:
          case CHAR:
            return WIRE_VARINT;
          case Float32:
            return WIRE_FIXED32;
          case Float64:
          case Time64:
            return WIRE_FIXED64;
          }

        //其余类型都作为嵌套数据处理
        return WIRE_NESTED;
      }

  private static void readFields(Object instance, NetBuffer stream) throws IllegalArgumentException, IllegalAccessException, InstantiationException, IOException
    {
    // The object's fields are read from its own sub-buffer, so reading stops at the object's
    // boundary and the outer stream is positioned after it.
    NetBuffer resultReader = readSubBuffer(stream);

    SparseArray<FieldInfo> fields = getFieldInfos(instance.getClass());

    if (fields == null) return;

      // Each iteration needs a 2-byte tag. Reading stops once two or fewer bytes remain.
      while (resultReader.remaining() > 2)
        {
        short header = resultReader.readShort();

        int index = getFieldNumber(header);
        int idType = getWireType(header);

        // An unknown index, or a value that could not be read, ends parsing of this object. The
        // bytes of that field cannot be skipped without knowing its type.
        if (!readField(instance, fields, idType, index, resultReader))
          {
          LogUtils.log((Object)("LoadItemFromStream " + instance.getClass().getName() + "[" + index + "] skiped!:" + idType));
          break; // ignore as we can't process correctly
          }
        }
    }

   private static boolean readField(Object instance, SparseArray<FieldInfo> fields, int idType, int index, NetBuffer resultReader) throws IllegalArgumentException, IllegalAccessException, InstantiationException, IOException   {
    FieldInfo fieldInfo = fields.get(index);
    if (fieldInfo == null) return false;

    Object fieldValue = readValue(fieldInfo.genericType, idType, resultReader);

    Field field = fieldInfo.field;
    // A wire code that does not match the field's declared type makes readValue return null. That
    // failure is reported upward here.
    if (fieldValue == null)
      {
        return false;
      }
    else{
    	Class<?> itemType = fieldInfo.type;
    	// Integral fields narrower than int come back as Integer and are narrowed here. For
    	// example, a short field that received 70000 would keep only its low 16 bits.
    	if(itemType == boolean.class || itemType == Boolean.class){
    		field.set(instance, (Integer)fieldValue>0);
    	}else if(itemType == short.class || itemType == Short.class){
    		field.set(instance,  ((Integer)fieldValue).shortValue());
    	}else if(itemType == byte.class || itemType == Byte.class){
    		field.set(instance,  ((Integer)fieldValue).byteValue());
    	}else{
    		field.set(instance, fieldValue);
    	}
      }

    return true;
   }

  /**
   * The valueBits argument is the wire code, taken from the field tag or from a collection header.
   * Each read helper checks it against the declared type before consuming bytes.
   */
  private static Object readValue( Type type , int valueBits, NetBuffer stream ) throws InstantiationException, IllegalAccessException, IOException
      {
      Object item = null;

      ValueType vtype = toValueType(type);

    		  if (vtype == ValueType.Int32)
      			{
      			item = readInt32(stream, valueBits);
      			} else if (vtype == ValueType.Int64)
      			{
      			item = readInt64(stream, valueBits);
      			} else if (vtype == ValueType.Float32)
      			{
      			item = readFloat(stream, valueBits);
      			} else if (vtype == ValueType.Float64  )
      			{
      			item = readDouble(stream, valueBits);
      			} else if (vtype == ValueType.Time64)
      			{
        }
        else if (vtype == ValueType.String)
      			{
      			item = readString(stream, valueBits);
      			}
      else if (vtype  == ValueType.ByteArray)
        {
        item = readBytes(stream, valueBits);
        } else if (vtype == ValueType.List)
      			{
      			ParameterizedType ptype = (ParameterizedType) type;
      			@SuppressWarnings( "unchecked" )
      			Class<List> rawClass = (Class<List>) ptype.getRawType();
      			// The declared field type must be a concrete collection class with a public
      			// no-argument constructor. Calling newInstance on an interface such as List throws
      			// InstantiationException.
      			List itemList = rawClass.newInstance();

      			readList(ptype, itemList, stream);

      			item = itemList;
      			} else if (vtype  == ValueType.Set  )
      			{
      			ParameterizedType ptype = (ParameterizedType) type;
      			@SuppressWarnings( "unchecked" )
      			Class<Set> rawClass = (Class<Set>) ptype.getRawType();
      			Set itemSet = rawClass.newInstance();

      			readSet(ptype, itemSet, stream);

      			item = itemSet;
      			} else if (vtype  == ValueType.Dictionary)
      			{
      			ParameterizedType ptype = (ParameterizedType) type;
      			@SuppressWarnings( "unchecked" )
      			Class<Map> rawClass = (Class<Map>) ptype.getRawType();
      			Map itemMap = rawClass.newInstance();
      			readMap(ptype, itemMap, stream);

      			item = itemMap;
      			}
    else if (vtype == ValueType.Pair  )
      {
      // Pairs carry no element headers. readPair derives the wire codes from the declared type
      // arguments.
      ParameterizedType ptype = (ParameterizedType) type;
      Object itemMap = readPair(ptype, stream);
      item = itemMap;
      }
    else if (vtype == ValueType.NetBuffer)
      {
      item = readNetBuffer(stream,valueBits);
      }
      else if (vtype == ValueType.Compound)
      			{
      			// Compound values are created through their no-argument constructor and then
      			// filled by readFields, which reads their nested block.
      			Class<?> rawClass = (Class<?>) type;
      			item = rawClass.newInstance();

      			readFields(item, stream);
      			}
    else if (vtype == ValueType.CHAR)
      {
      // Reverses the char encoding by adding '0' back to the decoded int.
      item =(char)((Integer)readInt32(stream, valueBits)+'0');
      }

      return item;
      }

  private static Object readNetBuffer(NetBuffer stream, int valueBits)
     {
    if (valueBits == WIRE_NESTED)
      {
      // The first readBuffer removes the writeNested layer and the second removes the wrapper
      // added in writeNetBuffer.
      NetBuffer buffer = readSubBuffer(stream).readBuffer();
      return buffer;
      }

    return null;
     }

  private static void writeMap(Type type, int id, Object item, NetBuffer output) throws IllegalArgumentException, IllegalAccessException, IOException
    {
    NetBuffer temp = new NetBuffer(256);
    Map mapItem = ((Map) item);

    int count = mapItem.size();
    // The layout is a count, then, only when the count is non-zero, a key header byte and a value
    // header byte, then untagged key and value pairs. An empty map is just the count.
    temp.writeInt(count);

    if (count > 0)
      {
      ParameterizedType ptype = (ParameterizedType) type;
      Type keyType = ptype.getActualTypeArguments()[0];
      Type valueType = ptype.getActualTypeArguments()[1];

      writeTypeHeader(keyType, temp);
      writeTypeHeader(valueType, temp);

      Iterator it = mapItem.keySet().iterator();
      while (it.hasNext())
        {
        Object key = (Object) it.next();
        Object value = mapItem.get(key);

        writeValue(keyType, -1, key, temp);
        writeValue(valueType, -1, value, temp);
        }
      }

    writeNested(id, temp, output);
    }

  private static void writePair(Type type, int id, Object item, NetBuffer output) throws IllegalArgumentException, IllegalAccessException, IOException
    {
    NetBuffer temp = new NetBuffer(256);
  // Neither member may be null. writeValue would fail when unboxing or casting the absent value.
  Pair<Object,Object> mi = (Pair<Object,Object>)item;
    ParameterizedType ptype = (ParameterizedType) type;
    Type first= ptype.getActualTypeArguments()[0];
    Type second= ptype.getActualTypeArguments()[1];

    writeValue(first,-1,mi.first,temp);
    writeValue(second,-1,mi.second,temp);

    writeNested(id, temp, output);
    }

  private static void readMap(Type type, Object item,NetBuffer stream) throws InstantiationException, IllegalAccessException, IOException
    {
    NetBuffer resultReader = readSubBuffer(stream);
    Map result = ((Map) item);

    int count = resultReader.readInt();
    if (count > 0)
      {
      ParameterizedType ptype = (ParameterizedType) type;
      Type keyType = ptype.getActualTypeArguments()[0];
      Type valueType = ptype.getActualTypeArguments()[1];

      // The two headers are read only when the count is non-zero, mirroring writeMap. They supply
      // the wire codes for every key and value.
      int keyHeader = readByte(resultReader);
      int valueHeader = readByte(resultReader);

      for (int i = 0; i < count; i++)
        {
        Object key = readValue(keyType, keyHeader, resultReader);
        Object value = readValue(valueType, valueHeader, resultReader);
        result.put(key, value);
        }
      }
    }

  private static Object readPair(Type type, NetBuffer stream) throws InstantiationException, IllegalAccessException, IOException
    {
    NetBuffer resultReader = readSubBuffer(stream);

    ParameterizedType ptype = (ParameterizedType) type;
    Type firstType = ptype.getActualTypeArguments()[0];
    Type secondType = ptype.getActualTypeArguments()[1];
    // Because no headers were written, the wire codes are recomputed from the declared type
    // arguments. They match what writeValue used.
    Object obj1 = readValue(firstType, wireTypeOf(toValueType(firstType)), resultReader);
    Object obj2 = readValue(secondType, wireTypeOf(toValueType(secondType)), resultReader);

    return new Pair<Object, Object>(obj1,obj2);
    }

  private static void readList(Type type, Object item, NetBuffer stream) throws InstantiationException, IllegalAccessException, IOException
    {
    NetBuffer resultReader = readSubBuffer(stream);

    ParameterizedType ptype = (ParameterizedType) type;

    Type itemType = ptype.getActualTypeArguments()[0];
    List result = ((List) item);

    int count = resultReader.readInt();
    if (count > 0)
      {
      // The header byte is present only for non-empty lists. One wire code applies to every
      // element.
      int header = readByte(resultReader);

      for (int i = 0; i < count; i++)
        {
        Object listItem = readValue(itemType, header, resultReader);
        result.add(listItem);
        }
      }
    }

   private static void readSet(Type type, Object item, NetBuffer resultReader) throws InstantiationException, IllegalAccessException, IOException
     {
     resultReader = readSubBuffer(resultReader);

     ParameterizedType ptype = (ParameterizedType) type;

     Type itemType = ptype.getActualTypeArguments()[0];
     Set result = ((Set) item);

     // The set is read in the same layout as writeSet: a count, then an element header byte when
     // non-empty, then untagged elements.
     int count = resultReader.readInt();
     if (count > 0)
      {
      int header = readByte(resultReader);

      for (int i = 0; i < count; i++)
        {
        Object listItem = readValue(itemType, header, resultReader);
        result.add(listItem);
      }
    }
    }

  private static void writeList(Type type, int id, Object item, NetBuffer output) throws IllegalArgumentException, IllegalAccessException, IOException
    {
    NetBuffer temp = new NetBuffer(256);
    Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
    List list = ((List) item);

    int count = list.size();
    temp.writeInt(count);

    if (count > 0)
      {
      // Elements are written in the list's index order and read back in the same order.
      writeTypeHeader(itemType, temp);

      for (int i = 0; i < count; i++)
        {
        Object listItem = list.get(i);
        writeValue(itemType, -1, listItem, temp);
        }
      }
    writeNested(id, temp, output);
    }

  private static void writeSet(Type type, int id, Object item, NetBuffer output) throws IllegalArgumentException, IllegalAccessException, IOException
    {
    NetBuffer temp = new NetBuffer(256);

    Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
    Set list = ((Set) item);

    int count = list.size();
    temp.writeInt(count);

    if (count > 0)
      {
    	writeTypeHeader(itemType, temp);
        // Set elements are written in the set's iteration order. Readers add them in that order.
        Iterator iter = list.iterator();
        while(iter.hasNext()){
        	Object listItem = iter.next();
        	writeValue(itemType, -1, listItem, temp);
        }
      }
    writeNested(id, temp, output);
    }

  private static Object readDouble(NetBuffer input, int id)
    {
    if( id == WIRE_FIXED64 )
      {
      return input.readDouble();
      }
  	return null;
    }

  private static Object readFloat(NetBuffer input,int id)
    {
    if( id == WIRE_FIXED32 )
      {
      return input.readFloat();
      }
  	return null;
    }

  private static Object readInt64(NetBuffer input,int id)
    {
    // An Int64 field accepts either the zigzag varint or the 8-byte form, whichever the tag
    // announces.
    if( id == WIRE_VARINT )
      {
      return readVarint64( input);
      }else if( id == WIRE_FIXED64 )
      {
        return input.readLong();
      }
  	return null;
    }

   private static Object readInt32(NetBuffer input,int id)
      {
    	if( id == WIRE_VARINT )
          {
          // The decoded 64-bit value is truncated to its low 32 bits.
          return (int)readVarint64( input);
          }else if( id == WIRE_FIXED32 )
          {
            return input.readInt();
          }
      	return null;
      }

  /**
   * Chooses how a declared field or element type is encoded. Boxed and primitive forms map to the
   * same kind, so either may appear in data classes.
   */
  private static ValueType toValueType(Type type) throws IOException
    {
	  if( type == int.class || type==Integer.class
		  || type==byte.class || type== Byte.class
		  || type==short.class || type== Short.class
		  || type==boolean.class || type==Boolean.class
		  || type ==R.integer.class)
        {
        return ValueType.Int32;
          }
    else if(type == char.class){
    return ValueType.CHAR;
    }
    else if(type == long.class || type == Long.class){
      return ValueType.Int64;
      }
    else if(type == float.class || type == Float.class){
      return ValueType.Float32;
      }
    else if(type == double.class || type == Double.class)
      {
    	return ValueType.Float64;
      }
    else if(type == String.class )
        {
        return ValueType.String;
    }
    else if(type == byte[].class || type == Byte[].class)
      {
      return ValueType.ByteArray;
      }
      else if(type == NetBuffer.class){
      return ValueType.NetBuffer;
    }
    else if(type instanceof ParameterizedType){
    	 // A parameterized type is classified by its raw class. List is tested before Map, Pair
    	 // and Set.
    	 Class c = (Class)((ParameterizedType)type).getRawType();
    	 if(List.class.isAssignableFrom(c)){
    	 return ValueType.List;
    	 }else if(Map.class.isAssignableFrom(c)){
    	 return ValueType.Dictionary;
           }else if(Pair.class.isAssignableFrom(c)){
           return ValueType.Pair ;}
      else if(Set.class.isAssignableFrom(c)){
      return ValueType.Set;
    	 }
         else
           {
           return ValueType.Compound;
      }
    }else
      {
      // Plain classes that match none of the checks above are treated as objects with their own
      // NetField fields.
      return ValueType.Compound;
      }
    }

  private static enum ValueType{
    CHAR,
    NotSupported,
    Int32,
    Int64,
    Float32,
    Float64,
    String,
    ByteArray,
    Time64,
    List,
    Dictionary,
    Compound,
    NetBuffer,
    Pair,Set,
  }

  /**
   * 解密并读取一个对象
   * 格式: 头标记(int) + 长度(int) + 加密的对象数据
   */
  public static void decodeSecure(NetMessage out, NetBuffer input)
      throws IOException, IllegalArgumentException, IllegalAccessException,
      InstantiationException
      {
      int index = input.readInt();

      // Data not starting with the expected marker int is rejected before any decoding.
      if( index != -1398022481 )
        {
        throw new IOException("security error");
      }

      //长度字段,不使用
      input.readInt();

      // The encrypted body is the length-prefixed buffer that encodeSecure wrote, so its limit
      // marks the end of the data to decrypt.
      NetBuffer temp = input.readBuffer();

      // Decryption runs in place over the backing array. readFields then parses the result as if
      // it came from serialize.
      xorDecrypt( 12345678 , temp.getByteBuffer().array(), temp.getByteBuffer().limit() );

      readFields(out, temp);
      }

  /**
   * 加密一个对象
   * 格式: 头标记(int) + 长度(int, 写为0) + 加密的对象数据
   */
  public static void encodeSecure(NetMessage out, NetBuffer target)
      throws IllegalArgumentException, IllegalAccessException, IOException
      {
  	 	NetBuffer temp = new NetBuffer( 256 );

  	 	serialize(out, temp);

  	  // Encryption covers the bytes written so far, from 0 up to the buffer's position, before the
  	  // buffer is appended to the target.
  	  xorEncrypt( 12345678 , temp.getByteBuffer().array(), temp.getByteBuffer().position());

  	  target.writeInt( -1398022481 );

  	  //长度写为0
  	  target.writeInt( 0 );

  	  target.writeBuffer( temp );
      }

  //按4字节分块异或,每块加密后的内容作为下一块的密钥
  static void xorEncrypt( int key , byte[] buff , int len )
  {
    int idx = 0;

    while( idx < len )
    {
    // The key's bytes are applied low byte first to each 4-byte block.
    buff[ idx + 0] ^= (byte) key;
    buff[ idx + 1] ^= (byte)( key >> 8 );
    buff[ idx + 2] ^= (byte)( key >> 16 );
    buff[ idx + 3] ^= (byte)( key >> 24 );
    idx += 4;
    // The next key is the encrypted block just produced. Each block therefore depends on all the
    // blocks before it.
    key = ByteUtil.toInt(buff, idx - 4 , 4);
    }
    }

  //按4字节分块异或,每块解密前的内容作为下一块的密钥
  static void xorDecrypt(int key , byte[] buff , int len )
      {
      int idx = 0;

      int nkey;

      while( idx < len )
        {
        // The still-encrypted block is saved before XOR because it is the key the encryptor used
        // for the following block.
        nkey = ByteUtil.toInt(buff, idx, 4);
        buff[ idx + 0] ^= (byte) key;
        buff[ idx + 1] ^= (byte)( key >> 8 );
        buff[ idx + 2] ^= (byte)( key >> 16 );
        buff[ idx + 3] ^= (byte)( key >> 24 );
        idx += 4;
        key = nkey;
        }


  }

  /**
   * The shift is arithmetic, so field indexes above 4095 do not round-trip through the 16-bit tag.
   */
  private static int getFieldNumber(short header)
      {
    return header >> 3;
  }
  private static short makeTag( int fieldNumber, int wireType){
	  // For example, field 5 with WIRE_VARINT (1) gives (5 << 3) | 1 = 41.
	  return (short)((fieldNumber << 3) | wireType);

  }
  private static int getWireType(short header)
      {
    return header & 0X07;
    }

  /**
   * Cached per annotated field: the reflective handle, the generic type used to pick the encoding,
   * and the raw class used to narrow integers on read.
   */
  static class FieldInfo
    {
    public Field field = null;
    public Type genericType = null;
  	public Class<?> type = null;

    public FieldInfo()
      {
      }
    }
  }
