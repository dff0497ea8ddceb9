package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects configuration options and builds a {@link JsonConverter} from them.
 */
public final class GsonBuilder {

  /**
   * Exclusion options replace this field with the excluder their call returns.
   */
  private Excluder excluder = Excluder.DEFAULT;
  private LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
  /**
   * Typed as the strategy, so both setFieldNamingPolicy overloads store into this one field.
   */
  private FieldNamingStrategy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;

  /**
   * Keyed by type, so a second creator for the same type replaces the first.
   */
  private final Map<Type, InstanceCreator<?>> instanceCreators
      = new HashMap<Type, InstanceCreator<?>>();

  /**
   * Kept in registration order; create() reverses it, so later registrations are consulted first.
   */
  private final List<TypeAdapterFactory> factories = new ArrayList<TypeAdapterFactory>();
  /** Tree-style hierarchy factories. These come after factories. */
  private final List<TypeAdapterFactory> hierarchyFactories = new ArrayList<TypeAdapterFactory>();
  private boolean serializeNulls;
  private String datePattern;
  /**
   * DateFormat.DEFAULT means unset here. Style-based date adapters are added only when both styles
   * differ from it.
   */
  private int dateStyle = DateFormat.DEFAULT;
  private int timeStyle = DateFormat.DEFAULT;
  private boolean complexMapKeySerialization;
  private boolean generateNonExecutableJson;
  private boolean htmlEscaping = true;
  private boolean prettyPrinting;
  private boolean specialFloatingPointValues;

  public GsonBuilder() {
  }

  /**
   * Applies each of the given strategies during both serialization and deserialization.
   *
   * @return this builder
   */
  public GsonBuilder registerExclusionStrategies(ExclusionStrategy... strategies) {
    // Each strategy applies to both directions. An empty array leaves the excluder unchanged.
    for (ExclusionStrategy strategy : strategies) {
      excluder = excluder.withExclusionStrategy(strategy, true, true);
    }
    return this;
  }

  /**
   * Applies the given strategy during serialization only.
   *
   * @return this builder
   */
  public GsonBuilder addSerializationExclusionStrategy(ExclusionStrategy strategy) {
    excluder = excluder.withExclusionStrategy(strategy, true, false);
    return this;
  }

  /**
   * Applies the given strategy during deserialization only.
   *
   * @return this builder
   */
  public GsonBuilder addDeserializationExclusionStrategy(ExclusionStrategy strategy) {
    excluder = excluder.withExclusionStrategy(strategy, false, true);
    return this;
  }

  /**
   * Enables non-executable JSON output.
   *
   * @return this builder
   */
  public GsonBuilder generateNonExecutableJson() {
    this.generateNonExecutableJson = true;
    return this;
  }

  /**
   * Restricts the excluder to fields carrying the expose annotation.
   *
   * @return this builder
   */
  public GsonBuilder excludeFieldsWithoutExposeAnnotation() {
    this.excluder = this.excluder.excludeFieldsWithoutExposeAnnotation();
    return this;
  }

  /**
   * Enables serialization of {@code null} fields.
   *
   * @return this builder
   */
  public GsonBuilder serializeNulls() {
    this.serializeNulls = true;
    return this;
  }

  /**
   * Sets the version used by the excluder.
   *
   * @return this builder
   */
  public GsonBuilder setVersion(double ignoreVersionsAfter) {
    this.excluder = this.excluder.withVersion(ignoreVersionsAfter);
    return this;
  }

  /**
   * Sets the field modifiers used by the excluder.
   *
   * @return this builder
   */
  public GsonBuilder excludeFieldsWithModifiers(int... modifiers) {
    this.excluder = this.excluder.withModifiers(modifiers);
    return this;
  }

  /**
   * Sets the serialization policy for {@code Long} and {@code long} values.
   *
   * @return this builder
   */
  public GsonBuilder setLongSerializationPolicy(LongSerializationPolicy serializationPolicy) {
    this.longSerializationPolicy = serializationPolicy;
    return this;
  }

  /**
   * Sets the field naming policy.
   *
   * @return this builder
   */
  public GsonBuilder setFieldNamingPolicy(FieldNamingPolicy namingConvention) {
    this.fieldNamingPolicy = namingConvention;
    return this;
  }

  /**
   * Sets the field naming strategy.
   *
   * @return this builder
   */
  public GsonBuilder setFieldNamingPolicy(FieldNamingStrategy fieldNamingStrategy) {
    this.fieldNamingPolicy = fieldNamingStrategy;
    return this;
  }

  /**
   * Enables serialization of special floating point values.
   *
   * @return this builder
   */
  public GsonBuilder enableSpecialFloatingPointValues()  {
    this.specialFloatingPointValues = true;
    return this;
  }

  /**
   * Excludes inner classes.
   *
   * @return this builder
   */
  public GsonBuilder disableInnerClassSerialization() {
    excluder = excluder.disableInnerClassSerialization();
    return this;
  }

  /**
   * Enables serialization of complex map keys.
   *
   * @return this builder
   */
  public GsonBuilder enableComplexMapKeySerialization() {
    this.complexMapKeySerialization = true;
    return this;
  }

  /**
   * Enables pretty printing.
   *
   * @return this builder
   */
  public GsonBuilder setPrettyPrinting() {
    this.prettyPrinting = true;
    return this;
  }

  /**
   * Disables HTML escaping.
   *
   * @return this builder
   */
  public GsonBuilder disableHtmlEscaping()  {
    this.htmlEscaping = false;
    return this;
  }

  /**
   * Sets the pattern used for {@code Date} values.
   *
   * @return this builder
   */
  public GsonBuilder setDateFormat(String pattern) {
    this.datePattern = pattern;
    return this;
  }

  /**
   * Sets the date style used for {@code Date} values and clears any pattern.
   *
   * @return this builder
   */
  public GsonBuilder setDateFormat(int style) {
    // timeStyle is left as it was. If it is still DateFormat.DEFAULT, create() adds no date
    // adapter. The pattern is cleared because a non-blank pattern wins over styles.
    this.dateStyle = style;
    this.datePattern = null;
    return this;
  }

  /**
   * Sets the date and time styles used for {@code Date} values and clears any pattern.
   *
   * @return this builder
   */
  public GsonBuilder setDateFormat(int dateStyle, int timeStyle) {
    this.dateStyle = dateStyle;
    this.timeStyle = timeStyle;
    this.datePattern = null;
    return this;
  }

  /**
   * Registers an adapter for the given type. The object must be a {@link JsonSerializer},
   * {@link JsonDeserializer}, {@link InstanceCreator} or {@link JsonTypeAdapter}.
   *
   * @return this builder
   */
  public GsonBuilder registerTypeAdapter(Type type, Object typeAdapter) {
	  // Any other object is rejected. An object implementing several of these interfaces is
	  // registered once for each.
	  $Gson$Preconditions.checkArgument(typeAdapter instanceof JsonSerializer
		        || typeAdapter instanceof JsonDeserializer
		        || typeAdapter instanceof InstanceCreator
		        || typeAdapter instanceof JsonTypeAdapter);
    // Instance creators go into the map, not the factory list, so they do not change factory
    // order.
    if (typeAdapter instanceof InstanceCreator) {
      this.instanceCreators.put(type, (InstanceCreator<?>)typeAdapter);
    }
    if (typeAdapter instanceof JsonSerializer || typeAdapter instanceof JsonDeserializer) {
      TypeToken<?> typeToken = TypeToken.get(type);
      this.factories.add(TreeTypeAdapter.newFactory(typeToken, typeAdapter));
    }
    if (typeAdapter instanceof JsonTypeAdapter) {
    	this.factories.add(TypeAdapterFactories.newFactory(TypeToken.get(type), (JsonTypeAdapter) typeAdapter));
    }
    return this;
  }

  /**
   * Registers a {@link TypeAdapterFactory}.
   *
   * @return this builder
   */
  public GsonBuilder registerTypeAdapterFactory(TypeAdapterFactory factory) {
    this.factories.add(factory);
    return this;
  }

  /**
   * Registers an adapter for a type hierarchy. The object must be a {@link JsonSerializer},
   * {@link JsonDeserializer} or {@link JsonTypeAdapter}. Serializers and deserializers
   * registered later take precedence over earlier ones.
   *
   * @return this builder
   */
  public GsonBuilder registerTypeHierarchyAdapter(Class<?> baseType, Object typeAdapter) {
	  $Gson$Preconditions.checkArgument(typeAdapter instanceof JsonSerializer
	            || typeAdapter instanceof JsonDeserializer
      		    || typeAdapter instanceof JsonTypeAdapter);
    if (typeAdapter instanceof JsonDeserializer
		|| typeAdapter instanceof JsonSerializer) {
      // Inserted at index 0, so the newest hierarchy serializer is consulted first. All of these
      // still come after the plain factories.
      this.hierarchyFactories.add(0, TreeTypeAdapter.newTypeHierarchyFactory(baseType, typeAdapter));
    }
    if (typeAdapter instanceof JsonTypeAdapter) {
    	// A hierarchy JsonTypeAdapter joins the plain factory list instead, so it ranks ahead of
    	// every hierarchy factory.
    	this.factories.add(TypeAdapterFactories.newTypeHierarchyFactory(baseType, (JsonTypeAdapter) typeAdapter));
    }
    return this;
  }
  
  /**
   * Creates a {@link JsonConverter} from the current configuration. Registered factories are
   * used in reverse order, followed by the hierarchy factories and the date adapters.
   *
   * @return a new JsonConverter
   */
  public JsonConverter create() {
    // A fresh list is built so reversing it leaves the builder's own registration order intact.
    List<TypeAdapterFactory> factories = new ArrayList<TypeAdapterFactory>();
    factories.addAll(this.factories);
    // Example: registering A then B gives [B, A], then the hierarchy factories, then any date
    // adapters.
    Collections.reverse(factories);
    factories.addAll(hierarchyFactories);
    addDefaultDateAdapters(datePattern, dateStyle, timeStyle, factories);

    return new JsonConverter(excluder, fieldNamingPolicy, instanceCreators,
        serializeNulls, complexMapKeySerialization, generateNonExecutableJson, htmlEscaping,
        prettyPrinting, specialFloatingPointValues, longSerializationPolicy, factories);
  }

/** Adds the date adapters to the factories list. */
  private void addDefaultDateAdapters(String datePattern, int dateStyle, int timeStyle,
                                      List<TypeAdapterFactory> factories) {
    DefaultDateTypeAdapter dateTypeAdapter;
    // A pattern made only of whitespace counts as unset and falls through to the style check.
    if (datePattern != null && !"".equals(datePattern.trim())) {
        dateTypeAdapter = new DefaultDateTypeAdapter(datePattern);
    } else if (dateStyle != DateFormat.DEFAULT && timeStyle != DateFormat.DEFAULT) {
        dateTypeAdapter = new DefaultDateTypeAdapter(dateStyle, timeStyle);
    } else {
    	return;
    }

    // One adapter instance serves java.util.Date and both java.sql types.
    factories.add(TreeTypeAdapter.newFactoryForType(TypeToken.get(Date.class), dateTypeAdapter));
    factories.add(TreeTypeAdapter.newFactoryForType(TypeToken.get(Timestamp.class), dateTypeAdapter));
    factories.add(TreeTypeAdapter.newFactoryForType(TypeToken.get(java.sql.Date.class), dateTypeAdapter));
  }
}
