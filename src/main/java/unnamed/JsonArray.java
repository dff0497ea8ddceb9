/*
 * JSON array node that keeps its elements in order and stores a null addition as
 * JsonNull.INSTANCE. copy makes a deep copy by asking each element to copy itself. The scalar
 * getters work only on a one-element array, where they return that element's value. Any other size
 * throws IllegalStateException. equals and hashCode follow the element list.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement
  implements Iterable<JsonElement>
{
  /**
   * Elements never include null, because add replaces null before storing.
   */
  private final List<JsonElement> elements = new ArrayList();

  @Override
  JsonElement copy()
  {
    return deepCopy();
  }

  JsonArray deepCopy()
  {
    JsonArray jsonArray = new JsonArray();
    Iterator iterator = elements.iterator();
    while (iterator.hasNext())
    {
      JsonElement element = (JsonElement)iterator.next();
      // Nested arrays are copied through their own copy, so their contents are not shared with the
      // new array.
      jsonArray.add(element.copy());
    }
    return jsonArray;
  }

  public void add(JsonElement element)
  {
    // Replacing null keeps the list free of nulls while still counting the slot in size.
    if (element == null)
      element = JsonNull.INSTANCE;
    elements.add(element);
  }

  public void addAll(JsonArray array)
  {
    // This adds the other array's element references, not copies, so both arrays then share those
    // elements. A null argument throws NullPointerException.
    elements.addAll(array.elements);
  }

  public int size()
  {
    return elements.size();
  }

  @Override
  public Iterator<JsonElement> iterator()
  {
    // This iterates the live list, so removing through the iterator changes this array.
    return elements.iterator();
  }

  public JsonElement get(int index)
  {
    // An index out of range throws IndexOutOfBoundsException from the list.
    return (JsonElement)elements.get(index);
  }

  @Override
  public Number getAsNumber()
  {
    // Example: [5] gives 5 through the inner element, while [] or [1,2] throw.
    if (elements.size() == 1)
      return ((JsonElement)elements.get(0)).getAsNumber();
    throw new IllegalStateException();
  }

  @Override
  public String getAsString()
  {
    if (elements.size() == 1)
      return ((JsonElement)elements.get(0)).getAsString();
    throw new IllegalStateException();
  }

  @Override
  public double getAsDouble()
  {
    if (elements.size() == 1)
      return ((JsonElement)elements.get(0)).getAsDouble();
    throw new IllegalStateException();
  }

  @Override
  public BigDecimal getAsBigDecimal()
  {
    if (elements.size() == 1)
      return ((JsonElement)elements.get(0)).getAsBigDecimal();
    throw new IllegalStateException();
  }

  @Override
  public BigInteger getAsBigInteger()
  {
    if (elements.size() == 1)
      return ((JsonElement)elements.get(0)).getAsBigInteger();
    throw new IllegalStateException();
  }

  @Override
  public float getAsFloat()
  {
    if (elements.size() == 1)
      return ((JsonElement)elements.get(0)).getAsFloat();
    throw new IllegalStateException();
  }

  @Override
  public long getAsLong()
  {
    if (elements.size() == 1)
      return ((JsonElement)elements.get(0)).getAsLong();
    throw new IllegalStateException();
  }

  @Override
  public int getAsInt()
  {
    if (elements.size() == 1)
      return ((JsonElement)elements.get(0)).getAsInt();
    throw new IllegalStateException();
  }

  @Override
  public byte getAsByte()
  {
    if (elements.size() == 1)
      return ((JsonElement)elements.get(0)).getAsByte();
    throw new IllegalStateException();
  }

  @Override
  public char getAsCharacter()
  {
    if (elements.size() == 1)
      return ((JsonElement)elements.get(0)).getAsCharacter();
    throw new IllegalStateException();
  }

  @Override
  public short getAsShort()
  {
    if (elements.size() == 1)
      return ((JsonElement)elements.get(0)).getAsShort();
    throw new IllegalStateException();
  }

  @Override
  public boolean getAsBoolean()
  {
    if (elements.size() == 1)
      return ((JsonElement)elements.get(0)).getAsBoolean();
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object other)
  {
    // Arrays are equal when their element lists are equal in order, which relies on each element's
    // own equals.
    return (other == this) || (((other instanceof JsonArray)) && (((JsonArray)other).elements.equals(elements)));
  }

  @Override
  public int hashCode()
  {
    // Both this and equals use the list, so they stay consistent.
    return elements.hashCode();
  }
}
