package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This type adapter supports three subclasses of date: Date, Timestamp, and
 * java.sql.Date.
 */
final class DateTypeAdapter implements Deserializer, Serializer<Date> {

    /**
     * The only format used for output, and the second one tried when parsing.
     */
    private final DateFormat localFormat;
    /**
     * Tried first when parsing. Its monitor guards all three formats, because DateFormat instances
     * are not thread-safe.
     */
    private final DateFormat primaryFormat;
    /**
     * Last parsing fallback. It has a fixed pattern with whole seconds and no fractional part.
     */
    private final DateFormat isoFormat;

    /**
     * {@inheritDoc}
     */
    @Override
    public Date deserialize(JsonElement json, Type typeOfT,
                            DeserializeContext context) throws JsonParseException {
        return deserializeDate(json, typeOfT, context);
    }

    /**
     * Instantiates this object with default (DateFormat.DEFAULT) date and time
     * formats in the US locale and in the default locale.
     */
    DateTypeAdapter() {
        // The US-locale format goes to localFormat and the default-locale one to primaryFormat.
        // Output therefore stays the same on any device locale, while input in the device locale
        // is tried first.
        this(DateFormat.getDateTimeInstance(DateFormat.DEFAULT,
                DateFormat.DEFAULT, java.util.Locale.US), DateFormat
                .getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
    }

    /**
     * Instantiates this object with a date and time pattern in the US locale
     * and in the default locale.
     * @param pattern the date and time format to use
     */
    DateTypeAdapter(String pattern) {
        this(new SimpleDateFormat(pattern, java.util.Locale.US),
                new SimpleDateFormat(pattern));
    }

    /**
     * Instantiates this object with one format style for the date in the US
     * locale and in the default locale.
     * @param style the date style
     */
    DateTypeAdapter(int style) {
        this(DateFormat.getDateInstance(style, Locale.US), DateFormat
                .getDateInstance(style));
    }

    /**
     * Instantiates this object with format styles for the date and the time in
     * the US locale and in the default locale.
     * @param dateStyle the given date style
     * @param timeStyle the given time style
     */
    public DateTypeAdapter(int dateStyle, int timeStyle) {
        this(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US),
                DateFormat.getDateTimeInstance(dateStyle, timeStyle));
    }

    /**
     * Instantiates this object with the given formats and a UTC ISO 8601 format
     * as the last parsing fallback.
     * @param localFormat the format used for serializing and as the second parsing attempt
     * @param primaryFormat the format tried first when parsing
     */
    DateTypeAdapter(DateFormat localFormat, DateFormat primaryFormat) {
        this.localFormat = localFormat;
        this.primaryFormat = primaryFormat;
        // The quoted 'Z' is a literal, not an offset. Setting the zone to UTC makes such strings
        // read as UTC times.
        this.isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.US);
        this.isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * {@inheritDoc}
     */
    public JsonElement serialize(Date src, java.lang.reflect.Type typeOfSrc,
                                 Converter context) {
        // Locks primaryFormat even though localFormat does the formatting. All format access
        // shares this one lock.
        synchronized (this.primaryFormat) {
            String dateFormatAsString = this.localFormat.format(src);
            return new JsonStringPrimitive(dateFormatAsString);
        }
    }

    public Date deserializeDate(JsonElement json,
                                java.lang.reflect.Type typeOfT, DeserializeContext context)
            throws JsonParseException {
        // Only JSON string primitives are accepted. Numbers such as epoch milliseconds are
        // rejected here.
        if (!(json instanceof JsonStringPrimitive)) {
            throw new JsonParseException("The date should be a string value");
        }

        Date date = parseDate(json);
        // The type must match the class exactly. Any type other than these three fails with
        // IllegalArgumentException, not a parse error.
        if (typeOfT == Date.class) {
            return date;
        } else if (typeOfT == Timestamp.class) {
            return new Timestamp(date.getTime());
        } else if (typeOfT == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        } else {
            throw new IllegalArgumentException(getClass() + " cannot deserialize to " + typeOfT);
        }
    }

    private Date parseDate(JsonElement json) {
        // Tries primary, then local, then ISO, and the first that parses wins. DateFormat.parse
        // may accept a leading match and ignore trailing text.
        synchronized (this.primaryFormat) {
            Date date = null;
            try {
                date = this.primaryFormat.parse(json.getAsString());
            } catch (ParseException ignored) {
                try {
                    date = this.localFormat.parse(json.getAsString());
                } catch (ParseException ignored2) {
                    try {
                        date = this.isoFormat.parse(json.getAsString());
                    } catch (ParseException e) {
                        // Only the ISO failure is kept as the cause. The two earlier exceptions
                        // are dropped.
                        throw new JsonSyntaxException(json.getAsString(), e);
                    }
                }
            }
            return date;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Shows only the primary format's class name, for example
        // "DateTypeAdapter(SimpleDateFormat)".
        sb.append(DateTypeAdapter.class.getSimpleName());
        sb.append('(').append(
                this.primaryFormat.getClass().getSimpleName()).append(')');
        return sb.toString();
    }
}
