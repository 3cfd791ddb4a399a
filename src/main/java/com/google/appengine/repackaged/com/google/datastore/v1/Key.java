/*
 * Holds an entity key as an immutable protobuf message: an optional partition id plus an ordered
 * list of path elements, each a kind paired with either a numeric id or a name. Bytes come in
 * through PARSER, which runs the private streaming constructors tag by tag, and go out through
 * writeTo, whose size getSerializedSize computes once and caches. Builders keep the mutable state;
 * buildPartial hands their list or nested message to a new instance, while toBuilder and mergeFrom
 * copy back the other way. Unknown fields are skipped while reading and are never kept.
 * PathElement stores its id and name in one shared slot whose meaning is chosen by idTypeCase_.
 */
package com.google.appengine.repackaged.com.google.datastore.v1;

import com.google.appengine.repackaged.com.google.protobuf.AbstractParser;
import com.google.appengine.repackaged.com.google.protobuf.CodedInputStream;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException;
import com.google.appengine.repackaged.com.google.protobuf.Message;
import com.google.appengine.repackaged.com.google.protobuf.MessageOrBuilder;
import com.google.appengine.repackaged.com.google.protobuf.MutableMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;
import com.google.appengine.repackaged.com.google.protobuf.RepeatedFieldBuilder;
import com.google.appengine.repackaged.com.google.protobuf.SingleFieldBuilder;
import com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet;

import java.util.List;

/**
 * <pre>
 * A unique identifier for an entity.
 * </pre>
 *
 * Protobuf type {@code com.google.appengine.repackaged.com.google.datastore.v1.Key}
 */
public  final class Key extends
    GeneratedMessage implements
    KeyOrBuilder {
  // Use Key.newBuilder() to construct.
  private Key(GeneratedMessage.Builder builder) {
    // Used only by buildPartial, which fills the fields of the new instance directly after this
    // call returns.
    super(builder);
  }
  /**
   * Starts every instance created without a builder, the default instance and the parsing
   * constructor included, with the shared empty list, so getPathCount is 0 and writeTo emits no
   * path records until something is added.
   */
  private Key() {
    path_ = java.util.Collections.emptyList();
  }

  /**
   * Returns the empty set whatever was read: the parsing constructor skips unrecognised tags
   * instead of storing them, so re-serialising a parsed Key drops them.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  private Key(
      com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    // Runs the no-argument constructor first so that path_ is the empty list before any tag is
    // read.
    this();
    // Bit 0x2 records that path_ has been swapped for a fresh ArrayList during this parse; only
    // then does the list need to be frozen at the end.
    int mutable_bitField0_ = 0;
    boolean done = false;
    while (!done) {
      try {
        try {
          // A tag is the field number shifted left three bits, or-ed with the wire type; readTag
          // returns 0 at the end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            default: {
              // Fields with unrecognised tags are skipped and discarded; skipField returns false
              // on an end-group tag, and parsing stops there.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            case 0: {
              done = true;
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1 shifted by 3, plus 2). If partition_id occurs
            // more than once, the earlier value is turned into a builder and the new one is merged
            // into it, so the fields of both occurrences combine.
            case 10: {
              PartitionId.Builder subBuilder = null;
              if (partitionId_ != null) {
                subBuilder = partitionId_.toBuilder();
              }
              partitionId_ = input.readMessage(PartitionId.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(partitionId_);
                partitionId_ = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 18 is field 2 with wire type 2; each occurrence appends one element. The first
            // one swaps the shared empty list, which cannot be added to, for an ArrayList and sets
            // bit 0x2.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                path_ = new java.util.ArrayList<PathElement>();
                mutable_bitField0_ |= 0x00000002;
              }
              path_.add(
                  input.readMessage(PathElement.PARSER, extensionRegistry));
              break;
            }
          }
        } catch (com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException e) {
          // Wrapped in an unchecked exception because the constructor declares no checked ones;
          // PARSER unwraps it again. The half-built message is attached so callers can recover the
          // fields read so far.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Any other I/O failure is turned into the same protobuf exception type, keeping its
          // message, so PARSER handles both cases alike.
          throw new RuntimeException(
              new com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      } catch (Throwable e) {
        // Even on failure the list is frozen before rethrowing, so the partial message attached to
        // the exception cannot be changed through its path list.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          path_ = java.util.Collections.unmodifiableList(path_);
        }
        this.makeExtensionsImmutable();
        throw e;
      }
    }
    // Normal end of input: the ArrayList filled while parsing is wrapped read-only, so the
    // finished message cannot be changed through getPathList.
    if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
      path_ = java.util.Collections.unmodifiableList(path_);
    }
    this.makeExtensionsImmutable();
  }
  public static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor lives in EntityProto and describes the fields for reflection-based access.
    return EntityProto.internal_static_google_datastore_v1_Key_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Lazily binds the reflective field accessors to Key and its Builder the first time they are
    // needed.
    return EntityProto.internal_static_google_datastore_v1_Key_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Key.class, Builder.class);
  }

  /**
   * buildPartial always stores 0 here; Key tracks no presence bits, since partition_id presence is
   * a null check and path is a list.
   */
  private int bitField0_;
  public static final int PARTITION_ID_FIELD_NUMBER = 1;
  /**
   * Null means partition_id is unset; the accessors below give the default PartitionId instead of
   * null.
   */
  private PartitionId partitionId_;
  /**
   * <code>.google.datastore.v1.PartitionId partition_id = 1;</code>
   */
  public boolean hasPartitionId() {
    return partitionId_ != null;
  }
  /**
   * <code>.google.datastore.v1.PartitionId partition_id = 1;</code>
   */
  public PartitionId getPartitionId() {
    // Never returns null, so callers must use hasPartitionId to tell an unset field from one set
    // to an empty PartitionId.
    return partitionId_ == null ? PartitionId.getDefaultInstance() : partitionId_;
  }
  /**
   * <code>.google.datastore.v1.PartitionId partition_id = 1;</code>
   */
  public PartitionIdOrBuilder getPartitionIdOrBuilder() {
    return getPartitionId();
  }

  public static final int PATH_FIELD_NUMBER = 2;
  /**
   * Set once at construction or by buildPartial and not replaced afterwards; every reader below
   * uses this same list.
   */
  private List<PathElement> path_;
  /**
   * <pre>
   * The entity path.
   * </pre>
   *
   * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
   */
  public List<PathElement> getPathList() {
    // Returns the stored list itself, with no copy and no extra wrapper.
    return path_;
  }
  /**
   * <pre>
   * The entity path.
   * </pre>
   *
   * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
   */
  public List<? extends PathElementOrBuilder>
      getPathOrBuilderList() {
    return path_;
  }
  /**
   * <pre>
   * The entity path.
   * </pre>
   *
   * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
   */
  public int getPathCount() {
    return path_.size();
  }
  /**
   * <pre>
   * The entity path.
   * </pre>
   *
   * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
   */
  public PathElement getPath(int index) {
    // Indexes straight into the list, so an index outside 0..getPathCount()-1 throws
    // IndexOutOfBoundsException.
    return path_.get(index);
  }
  /**
   * <pre>
   * The entity path.
   * </pre>
   *
   * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
   */
  public PathElementOrBuilder getPathOrBuilder(
      int index) {
    return path_.get(index);
  }

  /**
   * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Key has no required fields, so the first call stores 1 and every call returns true.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
      // partition_id is written only when set; an explicitly set empty PartitionId is still
      // written, as a zero-length record.
      if (partitionId_ != null) {
      output.writeMessage(1, getPartitionId());
    }
    // Path elements are written in list order, each as its own field 2 record, which is the order
    // the parser rebuilds.
    for (int i = 0; i < path_.size(); i++) {
      output.writeMessage(2, path_.get(i));
    }
  }

  /**
   * Safe to cache because the message does not change after construction; -1 marks a size not yet
   * computed.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Example: one path element with kind "A" and id 5 costs 3 bytes for kind (tag, length, one
    // byte) plus 2 for id (tag, one-byte varint), 5 bytes; wrapped as field 2 that adds a tag and
    // a length byte, so size is 7.
    size = 0;
    if (partitionId_ != null) {
      size += com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getPartitionId());
    }
    for (int i = 0; i < path_.size(); i++) {
      size += com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, path_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected MutableMessage
      internalMutableDefault() {
    // Looks up the mutable counterpart by its class name on first use and caches it in the static
    // field; two threads racing here may both run the lookup.
    if (mutableDefault == null) {
      mutableDefault = internalMutableDefault("com.google.appengine.repackaged.com.google.datastore.v1.proto1api.Key");
    }
    return mutableDefault;
  }
  private static volatile MutableMessage
      mutableDefault = null;

  private static final long serialVersionUID = 0L;
  /**
   * Each parseFrom overload hands its input to PARSER and returns a complete Key, or throws when
   * the bytes are malformed.
   */
  public static Key parseFrom(
      com.google.appengine.repackaged.com.google.protobuf.ByteString data)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Key parseFrom(
      com.google.appengine.repackaged.com.google.protobuf.ByteString data,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Key parseFrom(byte[] data)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Key parseFrom(
      byte[] data,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Key parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static Key parseFrom(
      java.io.InputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from one stream.
   */
  public static Key parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Key parseDelimitedFrom(
      java.io.InputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  /**
   * Parses from an already open coded stream, which lets the caller control position and limits
   * itself.
   */
  public static Key parseFrom(
      com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static Key parseFrom(
      com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Instance form of newBuilder, used where code holds a Key but needs a fresh empty builder.
   */
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, whose toBuilder returns an empty Builder with no merge
    // work.
    return defaultInstance.toBuilder();
  }
  public static Builder newBuilder(Key prototype) {
    // The new builder starts empty and then takes every field from prototype through
    // mergeFrom(Key).
    return defaultInstance.toBuilder().mergeFrom(prototype);
  }
  /**
   * The default instance has nothing to copy, so it skips the merge; any other instance is copied
   * into the new builder field by field.
   */
  public Builder toBuilder() { return this == defaultInstance
      ? new Builder() : new Builder().mergeFrom(this); }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is told whenever this builder changes, which lets a Key being built as part of an
    // enclosing builder mark that enclosing builder as changed.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * A unique identifier for an entity.
   * </pre>
   *
   * Protobuf type {@code com.google.appengine.repackaged.com.google.datastore.v1.Key}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      KeyOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Same descriptor as the message class, exposed on the builder for reflection.
      return EntityProto.internal_static_google_datastore_v1_Key_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityProto.internal_static_google_datastore_v1_Key_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Key.class, Builder.class);
    }


    // Construct using Key.newBuilder()
    private Builder() {
      // Only has an effect when the library flag alwaysUseFieldBuilders is set.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // With the flag set, the path field builder is created at once, so every path edit goes
      // through RepeatedFieldBuilder from the start.
      if (alwaysUseFieldBuilders) {
        getPathFieldBuilder();
      }
    }
    public Builder clear() {
      // Besides the two fields below, the superclass resets its own builder state.
      super.clear();
      if (partitionIdBuilder_ == null) {
        partitionId_ = null;
      } else {
        // An existing partition builder is dropped rather than cleared, so a later
        // getPartitionIdBuilder makes a new one.
        partitionId_ = null;
        partitionIdBuilder_ = null;
      }
      if (pathBuilder_ == null) {
        // Goes back to the shared empty list and clears bit 0x2, so the next edit copies into a
        // new ArrayList instead of writing into the empty list.
        path_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        pathBuilder_.clear();
      }
      return this;
    }

    public Descriptors.Descriptor
        getDescriptorForType() {
      return EntityProto.internal_static_google_datastore_v1_Key_descriptor;
    }

    public Key getDefaultInstanceForType() {
      return Key.getDefaultInstance();
    }

    public Key build() {
      // Key has no required fields, so this check never throws here and build returns the same as
      // buildPartial.
      Key result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public Key buildPartial() {
      // The result shares the builder's current objects instead of copying them.
      Key result = new Key(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (partitionIdBuilder_ == null) {
        // Without a field builder the stored PartitionId, possibly null, is handed over as is.
        result.partitionId_ = partitionId_;
      } else {
        result.partitionId_ = partitionIdBuilder_.build();
      }
      if (pathBuilder_ == null) {
        // When the builder owns a mutable ArrayList, it is wrapped read-only and bit 0x2 is
        // cleared, so the next edit on this builder copies first instead of changing a list the
        // built Key now shares.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          path_ = java.util.Collections.unmodifiableList(path_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.path_ = path_;
      } else {
        result.path_ = pathBuilder_.build();
      }
      // Key keeps no presence bits, so the result's mask is 0 whatever the builder held.
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    public Builder mergeFrom(Message other) {
      // Another Key takes the typed fast path; any other message goes through the superclass's
      // reflective, field-by-field merge.
      if (other instanceof Key) {
        return mergeFrom((Key)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Key other) {
      // The default instance holds no fields, so merging it changes nothing and even onChanged is
      // skipped.
      if (other == Key.getDefaultInstance()) return this;
      if (other.hasPartitionId()) {
        // partition_id is merged field by field rather than replaced, following the merge rule for
        // embedded messages.
        mergePartitionId(other.getPartitionId());
      }
      if (pathBuilder_ == null) {
        if (!other.path_.isEmpty()) {
          // When this builder's list is empty it simply takes the other message's list, which is
          // read-only, and clears bit 0x2. Example: empty path merged with [A, B] shares that
          // list, and a later addPath(C) copies it into a new ArrayList [A, B, C] while the other
          // message keeps [A, B].
          if (path_.isEmpty()) {
            path_ = other.path_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensurePathIsMutable();
            // With elements already present, the other list is appended after them, so merging [A]
            // with [B, C] yields [A, B, C].
            path_.addAll(other.path_);
          }
          onChanged();
        }
      } else {
        if (!other.path_.isEmpty()) {
          if (pathBuilder_.isEmpty()) {
            // An empty field builder is thrown away so the other list can be taken without
            // copying; it is re-created only when the flag demands field builders.
            pathBuilder_.dispose();
            pathBuilder_ = null;
            path_ = other.path_;
            bitField0_ = (bitField0_ & ~0x00000002);
            pathBuilder_ =
              alwaysUseFieldBuilders ? getPathFieldBuilder() : null;
          } else {
            pathBuilder_.addAllMessages(other.path_);
          }
        }
      }
      // Called even when other contributed no path elements.
      onChanged();
      return this;
    }

    public final boolean isInitialized() {
      // Always true, since Key has no required fields to check.
      return true;
    }

    public Builder mergeFrom(
        com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Key parsedMessage = null;
      try {
        // The whole message is parsed first and then merged, so a failed parse does not leave this
        // builder half-updated by the stream itself.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse error the partial message attached to the exception is kept so the finally
        // block can merge what was read before rethrowing.
        parsedMessage = (Key) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          // Merging happens after parsing, so fields already in this builder follow the
          // mergeFrom(Key) rules: the partition is merged and path elements are appended.
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Only bit 0x2 is used: set while path_ is an ArrayList owned by this builder and free to
     * change in place.
     */
    private int bitField0_;

    /**
     * While partitionIdBuilder_ is null this field holds the value, null meaning unset; once the
     * field builder exists, this is null and the field builder holds the value.
     */
    private PartitionId partitionId_ = null;
    private SingleFieldBuilder<
        PartitionId, PartitionId.Builder, PartitionIdOrBuilder> partitionIdBuilder_;
    /**
     * <code>.google.datastore.v1.PartitionId partition_id = 1;</code>
     */
    public boolean hasPartitionId() {
      // True as soon as a field builder exists, so calling getPartitionIdBuilder alone marks
      // partition_id as present even if nothing is set on it.
      return partitionIdBuilder_ != null || partitionId_ != null;
    }
    /**
     * <code>.google.datastore.v1.PartitionId partition_id = 1;</code>
     */
    public PartitionId getPartitionId() {
      if (partitionIdBuilder_ == null) {
        // Without a field builder an unset value reads as the default instance, matching the
        // message class.
        return partitionId_ == null ? PartitionId.getDefaultInstance() : partitionId_;
      } else {
        return partitionIdBuilder_.getMessage();
      }
    }
    /**
     * <code>.google.datastore.v1.PartitionId partition_id = 1;</code>
     */
    public Builder setPartitionId(PartitionId value) {
      if (partitionIdBuilder_ == null) {
        // Plain mode rejects null before anything changes; in field builder mode the value is
        // passed to the field builder.
        if (value == null) {
          throw new NullPointerException();
        }
        partitionId_ = value;
        onChanged();
      } else {
        partitionIdBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.google.datastore.v1.PartitionId partition_id = 1;</code>
     */
    public Builder setPartitionId(
        PartitionId.Builder builderForValue) {
      if (partitionIdBuilder_ == null) {
        // The given builder is built at once, so later edits to builderForValue do not reach this
        // Key builder.
        partitionId_ = builderForValue.build();
        onChanged();
      } else {
        partitionIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.google.datastore.v1.PartitionId partition_id = 1;</code>
     */
    public Builder mergePartitionId(PartitionId value) {
      if (partitionIdBuilder_ == null) {
        if (partitionId_ != null) {
          // An existing value is combined with the new one via a PartitionId builder, so fields
          // set in value override and those unset keep the old values.
          partitionId_ =
            PartitionId.newBuilder(partitionId_).mergeFrom(value).buildPartial();
        } else {
          // With nothing stored yet, value is kept as given without copying.
          partitionId_ = value;
        }
        onChanged();
      } else {
        partitionIdBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.google.datastore.v1.PartitionId partition_id = 1;</code>
     */
    public Builder clearPartitionId() {
      if (partitionIdBuilder_ == null) {
        partitionId_ = null;
        onChanged();
      } else {
        // Dropping the field builder rather than clearing it makes hasPartitionId false again.
        partitionId_ = null;
        partitionIdBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.google.datastore.v1.PartitionId partition_id = 1;</code>
     */
    public PartitionId.Builder getPartitionIdBuilder() {
      
      // Marks the builder changed before handing out the nested builder, since the caller is
      // expected to edit through it.
      onChanged();
      return getPartitionIdFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.datastore.v1.PartitionId partition_id = 1;</code>
     */
    public PartitionIdOrBuilder getPartitionIdOrBuilder() {
      if (partitionIdBuilder_ != null) {
        // In field builder mode this may return the live nested builder, so its contents can
        // differ by the time the caller reads it.
        return partitionIdBuilder_.getMessageOrBuilder();
      } else {
        return partitionId_ == null ?
            PartitionId.getDefaultInstance() : partitionId_;
      }
    }
    /**
     * <code>.google.datastore.v1.PartitionId partition_id = 1;</code>
     */
    private SingleFieldBuilder<
        PartitionId, PartitionId.Builder, PartitionIdOrBuilder>
        getPartitionIdFieldBuilder() {
      if (partitionIdBuilder_ == null) {
        // Seeded with the current value, or the default instance when unset, and linked to this
        // builder so nested edits report back through it.
        partitionIdBuilder_ = new SingleFieldBuilder<
                PartitionId, PartitionId.Builder, PartitionIdOrBuilder>(
                getPartitionId(),
                getParentForChildren(),
                isClean());
        // Cleared so the field builder is the only holder of the value from now on.
        partitionId_ = null;
      }
      return partitionIdBuilder_;
    }

    /**
     * Starts as the shared read-only empty list; every edit in list mode first calls
     * ensurePathIsMutable.
     */
    private List<PathElement> path_ = java.util.Collections.emptyList();
    private void ensurePathIsMutable() {
      // Copies at most once: after the first copy bit 0x2 is set and later edits change the
      // ArrayList in place. The copy also protects a list shared with a built Key or taken from a
      // merged message.
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        path_ = new java.util.ArrayList<PathElement>(path_);
        bitField0_ |= 0x00000002;
       }
    }

    /**
     * When non-null, path_ is null and every path read or edit goes through this field builder.
     */
    private RepeatedFieldBuilder<
        PathElement, PathElement.Builder, PathElementOrBuilder> pathBuilder_;

    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public List<PathElement> getPathList() {
      if (pathBuilder_ == null) {
        // A read-only view of the current list, not a copy.
        return java.util.Collections.unmodifiableList(path_);
      } else {
        return pathBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public int getPathCount() {
      if (pathBuilder_ == null) {
        return path_.size();
      } else {
        return pathBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public PathElement getPath(int index) {
      if (pathBuilder_ == null) {
        // Index must be in 0..getPathCount()-1, or the list throws IndexOutOfBoundsException.
        return path_.get(index);
      } else {
        return pathBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public Builder setPath(
        int index, PathElement value) {
      if (pathBuilder_ == null) {
        // Null is rejected before the list is copied or changed.
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePathIsMutable();
        // Replaces an existing slot, so index must be below the current size.
        path_.set(index, value);
        onChanged();
      } else {
        pathBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public Builder setPath(
        int index, PathElement.Builder builderForValue) {
      if (pathBuilder_ == null) {
        ensurePathIsMutable();
        // The element builder is built at once, so later edits to it do not change the stored
        // element.
        path_.set(index, builderForValue.build());
        onChanged();
      } else {
        pathBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public Builder addPath(PathElement value) {
      if (pathBuilder_ == null) {
        // Null is rejected before the list is copied or changed.
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePathIsMutable();
        path_.add(value);
        onChanged();
      } else {
        pathBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public Builder addPath(
        int index, PathElement value) {
      if (pathBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePathIsMutable();
        // Index may be from 0 to the current size inclusive; elements at and after it move one
        // place to the right.
        path_.add(index, value);
        onChanged();
      } else {
        pathBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public Builder addPath(
        PathElement.Builder builderForValue) {
      if (pathBuilder_ == null) {
        ensurePathIsMutable();
        // Stores a snapshot built from builderForValue; later edits to that builder are not seen.
        path_.add(builderForValue.build());
        onChanged();
      } else {
        pathBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public Builder addPath(
        int index, PathElement.Builder builderForValue) {
      if (pathBuilder_ == null) {
        ensurePathIsMutable();
        path_.add(index, builderForValue.build());
        onChanged();
      } else {
        pathBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public Builder addAllPath(
        Iterable<? extends PathElement> values) {
      if (pathBuilder_ == null) {
        ensurePathIsMutable();
        // Appends the elements of values in iteration order after the existing ones, through a
        // protobuf helper.
        com.google.appengine.repackaged.com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, path_);
        onChanged();
      } else {
        pathBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public Builder clearPath() {
      if (pathBuilder_ == null) {
        // Returns to the shared empty list and clears bit 0x2, so the next edit copies again
        // instead of writing into that list.
        path_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        pathBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public Builder removePath(int index) {
      if (pathBuilder_ == null) {
        ensurePathIsMutable();
        // Later elements move one place to the left; an index outside the list throws.
        path_.remove(index);
        onChanged();
      } else {
        pathBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public PathElement.Builder getPathBuilder(
        int index) {
      // Switches this builder to field builder mode for good (until clear), so edits made through
      // the returned element builder show up in this Key builder.
      return getPathFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public PathElementOrBuilder getPathOrBuilder(
        int index) {
      if (pathBuilder_ == null) {
        // Returns the stored element itself in list mode, or possibly a live element builder in
        // field builder mode.
        return path_.get(index);  } else {
        return pathBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public List<? extends PathElementOrBuilder>
         getPathOrBuilderList() {
      if (pathBuilder_ != null) {
        return pathBuilder_.getMessageOrBuilderList();
      } else {
        // Read-only view in list mode; in field builder mode the list may contain live element
        // builders.
        return java.util.Collections.unmodifiableList(path_);
      }
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public PathElement.Builder addPathBuilder() {
      // Appends a new empty element and returns its builder; fields set on it become part of this
      // Key builder's path.
      return getPathFieldBuilder().addBuilder(
          PathElement.getDefaultInstance());
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public PathElement.Builder addPathBuilder(
        int index) {
      // Inserts the empty element at index, shifting later elements right, and returns its
      // builder.
      return getPathFieldBuilder().addBuilder(
          index, PathElement.getDefaultInstance());
    }
    /**
     * <pre>
     * The entity path.
     * </pre>
     *
     * <code>repeated .google.datastore.v1.Key.PathElement path = 2;</code>
     */
    public List<PathElement.Builder>
         getPathBuilderList() {
      // Gives a builder for every element, which forces field builder mode.
      return getPathFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilder<
        PathElement, PathElement.Builder, PathElementOrBuilder>
        getPathFieldBuilder() {
      if (pathBuilder_ == null) {
        // Passes the current list and whether this builder owns it as a mutable ArrayList, so the
        // field builder knows whether it has to copy before changing it.
        pathBuilder_ = new RepeatedFieldBuilder<
                PathElement, PathElement.Builder, PathElementOrBuilder>(
                path_,
                ((bitField0_ & 0x00000002) == 0x00000002),
                getParentForChildren(),
                isClean());
        // Cleared so the field builder is the only holder of the path from now on.
        path_ = null;
      }
      return pathBuilder_;
    }
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Ignored: this builder keeps no unknown fields, in line with getUnknownFields returning the
      // empty set.
      return this;
    }

    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Also ignored, so unknown fields from a merged message are dropped.
      return this;
    }

  }

  /**
   * Shared instance with no partition id and an empty path, returned by getDefaultInstance and
   * compared by identity in toBuilder and mergeFrom.
   */
  private static final Key defaultInstance;
  static {
    defaultInstance = new Key();
  }

  public static Key getDefaultInstance() {
    return defaultInstance;
  }

  public Key getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Read access common to PathElement and its Builder: kind, plus the id or name alternative; when
   * neither is chosen, getId returns 0 and getName returns "" as the message and builder accessors
   * show.
   */
  public interface PathElementOrBuilder extends MessageOrBuilder {

    /**
     * <pre>
     * The kind of the entity.
     * </pre>
     *
     * <code>string kind = 1;</code>
     */
    String getKind();
    /**
     * <pre>
     * The kind of the entity.
     * </pre>
     *
     * <code>string kind = 1;</code>
     */
    com.google.appengine.repackaged.com.google.protobuf.ByteString
        getKindBytes();

    /**
     * <pre>
     * The numeric ID of the entity.
     * </pre>
     *
     * <code>int64 id = 2;</code>
     */
    long getId();

    /**
     * <pre>
     * The name of the entity.
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    String getName();
    /**
     * <pre>
     * The name of the entity.
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    com.google.appengine.repackaged.com.google.protobuf.ByteString
        getNameBytes();
  }
  /**
   * <pre>
   * A (kind, ID/name) pair used to construct a key path.
   * </pre>
   *
   * Protobuf type {@code com.google.appengine.repackaged.com.google.datastore.v1.Key.PathElement}
   */
  public static final class PathElement extends
      GeneratedMessage implements
      PathElementOrBuilder {
    // Use PathElement.newBuilder() to construct.
    private PathElement(GeneratedMessage.Builder builder) {
      // Used only by buildPartial, which sets kind_, idType_ and idTypeCase_ directly after this
      // call.
      super(builder);
    }
    private PathElement() {
      // Kind defaults to the empty string; idTypeCase_ starts at 0, meaning neither id nor name.
      kind_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Returns the empty set: the parser skips unrecognised tags rather than storing them.
      return UnknownFieldSet.getDefaultInstance();
    }
    private PathElement(
        com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      // Runs the default constructor first so kind_ holds "" until field 1 is read.
      this();
      boolean done = false;
      while (!done) {
        try {
          try {
            int tag = input.readTag();
            switch (tag) {
              default: {
                // Unrecognised fields are skipped and discarded; an end-group tag stops parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 0: {
                done = true;
                break;
              }
              case 10: {
                // Tag 10 is field 1, length-delimited; kind is stored as raw bytes, and UTF-8
                // decoding waits until getKind is called.
                com.google.appengine.repackaged.com.google.protobuf.ByteString bs = input.readBytes();

                kind_ = bs;
                break;
              }
              case 16: {
                // Tag 16 is field 2 as a varint (2 shifted by 3, plus 0); the id is boxed into the
                // shared slot and the case set to 2.
                idTypeCase_ = 2;
                idType_ = input.readInt64();
                break;
              }
              case 26: {
                com.google.appengine.repackaged.com.google.protobuf.ByteString bs = input.readBytes();
                // Tag 26 is field 3, length-delimited. Id and name share one slot, so the later
                // field wins: id 7 followed by name "x" leaves case 3, and getId then reads 0.
                idTypeCase_ = 3;
                idType_ = bs;
                break;
              }
            }
          } catch (com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped because the constructor declares no checked exceptions; PARSER unwraps it
            // and the partial message rides along.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        } catch (Throwable e) {
          // Runs the same finishing step as normal completion before the failure is passed on.
          makeExtensionsImmutable();
          throw e;
        }
      }
      makeExtensionsImmutable();
    }
    public static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EntityProto.internal_static_google_datastore_v1_Key_PathElement_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EntityProto.internal_static_google_datastore_v1_Key_PathElement_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PathElement.class, Builder.class);
    }

    /**
     * Each constant's number equals the field number of the alternative it names, with 0 when
     * neither is set, so idTypeCase_ can be turned into a constant directly.
     */
    public  enum IdTypeCase
        implements com.google.appengine.repackaged.com.google.protobuf.Internal.EnumLite {
      ID(2),
      NAME(3),
      IDTYPE_NOT_SET(0);
      private int value = 0;
      private IdTypeCase(int value) {
        this.value = value;
      }

      /**
       * Only 0, 2 and 3 map to constants; any other number throws IllegalArgumentException.
       */
      public static IdTypeCase valueOf(int value) {
        IdTypeCase enm;
        switch (value) {
          case 2: enm = IdTypeCase.ID; break;
          case 3: enm = IdTypeCase.NAME; break;
          case 0: enm = IdTypeCase.IDTYPE_NOT_SET; break;
          default: throw new IllegalArgumentException(
              "Value is undefined for this oneof enum.");
        }
        return enm;
      }
      public int getNumber() {
        return this.value;
      }
    };
    /**
     * 0 means neither alternative is set, 2 means idType_ holds a Long id, 3 means it holds the
     * name as a String or ByteString.
     */
    private int idTypeCase_ = 0;
    private Object idType_;
    public IdTypeCase
    getIdTypeCase() {
      return IdTypeCase.valueOf(
          idTypeCase_);
    }

    public static final int KIND_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the accessors below convert between the two on demand
     * and cache the result.
     */
    private Object kind_;
    /**
     * <pre>
     * The kind of the entity.
     * </pre>
     *
     * <code>string kind = 1;</code>
     */
    public String getKind() {
      Object ref = kind_;
      if (ref instanceof String) {
        // Already decoded, so it is returned without conversion.
        return (String) ref;
      } else {
        com.google.appengine.repackaged.com.google.protobuf.ByteString bs =
            (com.google.appengine.repackaged.com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String is cached only when the bytes are valid UTF-8; otherwise the raw
        // bytes stay so writeTo still sends them unchanged, and each call decodes again.
        if (bs.isValidUtf8()) {
          kind_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * The kind of the entity.
     * </pre>
     *
     * <code>string kind = 1;</code>
     */
    public com.google.appengine.repackaged.com.google.protobuf.ByteString
        getKindBytes() {
      Object ref = kind_;
      if (ref instanceof String) {
        com.google.appengine.repackaged.com.google.protobuf.ByteString b = 
            com.google.appengine.repackaged.com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        // The encoded bytes replace the String so later serialisation does not encode again.
        kind_ = b;
        return b;
      } else {
        return (com.google.appengine.repackaged.com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ID_FIELD_NUMBER = 2;
    /**
     * <pre>
     * The numeric ID of the entity.
     * </pre>
     *
     * <code>int64 id = 2;</code>
     */
    public long getId() {
      // Returns 0 unless the case is ID, so an id of 0 and a missing id look alike; getIdTypeCase
      // tells them apart.
      if (idTypeCase_ == 2) {
        return (Long) idType_;
      }
      return 0L;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    /**
     * <pre>
     * The name of the entity.
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    public String getName() {
      // Starts from the empty string so that an element without a name returns "" instead of
      // reading the slot.
      Object ref = "";
      if (idTypeCase_ == 3) {
        ref = idType_;
      }
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.appengine.repackaged.com.google.protobuf.ByteString bs =
            (com.google.appengine.repackaged.com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        // The cache write is limited to case 3 so a decoded name never overwrites an id held in
        // the shared slot.
        if (bs.isValidUtf8() && (idTypeCase_ == 3)) {
          idType_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * The name of the entity.
     * </pre>
     *
     * <code>string name = 3;</code>
     */
    public com.google.appengine.repackaged.com.google.protobuf.ByteString
        getNameBytes() {
      // When the case is not NAME the empty string is encoded and returned but not stored, leaving
      // the shared slot untouched.
      Object ref = "";
      if (idTypeCase_ == 3) {
        ref = idType_;
      }
      if (ref instanceof String) {
        com.google.appengine.repackaged.com.google.protobuf.ByteString b = 
            com.google.appengine.repackaged.com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        if (idTypeCase_ == 3) {
          idType_ = b;
        }
        return b;
      } else {
        return (com.google.appengine.repackaged.com.google.protobuf.ByteString) ref;
      }
    }

    private byte memoizedIsInitialized = -1;
    /**
     * PathElement has no required fields, so this always ends up true and is cached after the
     * first call.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Kind is written only when non-empty, so an element whose kind is "" writes no field 1 at
      // all.
      if (!getKindBytes().isEmpty()) {
        output.writeBytes(1, getKindBytes());
      }
      // The id is written whenever the case is ID, even when it is 0, so presence survives a round
      // trip.
      if (idTypeCase_ == 2) {
        output.writeInt64(
            2, (long)((Long) idType_));
      }
      // The name is written whenever the case is NAME, even an empty one.
      if (idTypeCase_ == 3) {
        output.writeBytes(3, getNameBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: kind "A" with name "bc" costs 3 bytes for kind and 1 + 1 + 2 = 4 for name, giving
      // 7; the total is cached for later calls.
      size = 0;
      if (!getKindBytes().isEmpty()) {
        size += com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getKindBytes());
      }
      if (idTypeCase_ == 2) {
        size += com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, (long)((Long) idType_));
      }
      if (idTypeCase_ == 3) {
        size += com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getNameBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected MutableMessage
        internalMutableDefault() {
      // Looks up the mutable counterpart by class name on first use; concurrent first calls may
      // each perform the lookup.
      if (mutableDefault == null) {
        mutableDefault = internalMutableDefault("com.google.appengine.repackaged.com.google.datastore.v1.proto1api.Key$PathElement");
      }
      return mutableDefault;
    }
    private static volatile MutableMessage
        mutableDefault = null;

    private static final long serialVersionUID = 0L;
    /**
     * These overloads all hand their input to PARSER, throwing when the bytes are malformed.
     */
    public static PathElement parseFrom(
        com.google.appengine.repackaged.com.google.protobuf.ByteString data)
        throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PathElement parseFrom(
        com.google.appengine.repackaged.com.google.protobuf.ByteString data,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PathElement parseFrom(byte[] data)
        throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PathElement parseFrom(
        byte[] data,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PathElement parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PathElement parseFrom(
        java.io.InputStream input,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes for one element.
     */
    public static PathElement parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PathElement parseDelimitedFrom(
        java.io.InputStream input,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static PathElement parseFrom(
        com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PathElement parseFrom(
        com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance gives back an empty Builder with no merge work.
      return defaultInstance.toBuilder();
    }
    public static Builder newBuilder(PathElement prototype) {
      // Copies every set field of prototype into a fresh builder through mergeFrom(PathElement).
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }
    /**
     * Only non-default instances are copied; the default instance has nothing to merge.
     */
    public Builder toBuilder() { return this == defaultInstance
        ? new Builder() : new Builder().mergeFrom(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is told of changes so an enclosing Key builder sees edits to this element.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * A (kind, ID/name) pair used to construct a key path.
     * </pre>
     *
     * Protobuf type {@code com.google.appengine.repackaged.com.google.datastore.v1.Key.PathElement}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        PathElementOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return EntityProto.internal_static_google_datastore_v1_Key_PathElement_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EntityProto.internal_static_google_datastore_v1_Key_PathElement_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PathElement.class, Builder.class);
      }


      // Construct using Key.PathElement.newBuilder()
      private Builder() {
        // PathElement has no message-typed fields, so the flag check below has nothing to create.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {
        }
      }
      public Builder clear() {
        super.clear();
        // Resets kind to the empty string and clears the id-or-name choice along with its value.
        kind_ = "";

        idTypeCase_ = 0;
        idType_ = null;
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return EntityProto.internal_static_google_datastore_v1_Key_PathElement_descriptor;
      }

      public PathElement getDefaultInstanceForType() {
        return PathElement.getDefaultInstance();
      }

      public PathElement build() {
        // Never throws here, since PathElement has no required fields.
        PathElement result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PathElement buildPartial() {
        PathElement result = new PathElement(this);
        // kind_ is handed over as is, String or ByteString, without decoding or encoding.
        result.kind_ = kind_;
        // Only a set alternative copies the slot; with case 0 the result keeps idType_ null.
        if (idTypeCase_ == 2) {
          result.idType_ = idType_;
        }
        if (idTypeCase_ == 3) {
          result.idType_ = idType_;
        }
        // Copying the case after the value keeps the result's case and slot consistent with each
        // other.
        result.idTypeCase_ = idTypeCase_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        // Another PathElement takes the typed fast path; other messages are merged reflectively by
        // the superclass.
        if (other instanceof PathElement) {
          return mergeFrom((PathElement)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PathElement other) {
        // The default instance has nothing set, so merging it is a no-op.
        if (other == PathElement.getDefaultInstance()) return this;
        // An empty kind in other never overwrites this builder's kind.
        if (!other.getKind().isEmpty()) {
          kind_ = other.kind_;
          onChanged();
        }
        // A set alternative in other replaces this builder's, whichever it was: merging id 9 into
        // a builder holding name "a" leaves id 9, and getName then reads "". NOT_SET keeps this
        // builder's own choice.
        switch (other.getIdTypeCase()) {
          case ID: {
            setId(other.getId());
            break;
          }
          case NAME: {
            idTypeCase_ = 3;
            // The raw name object is copied, String or ByteString, without decoding it.
            idType_ = other.idType_;
            onChanged();
            break;
          }
        case IDTYPE_NOT_SET: {
          break;
        }
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        // Always true, since PathElement has no required fields.
        return true;
      }

      public Builder mergeFrom(
          com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
          com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PathElement parsedMessage = null;
        try {
          // Parses a whole element first, then merges it with the same rules as
          // mergeFrom(PathElement).
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException e) {
          // On a parse error the partial element is kept so the finally block can merge what was
          // read before the error is rethrown.
          parsedMessage = (PathElement) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder copy of the case code: 0 none, 2 Long id, 3 name as String or ByteString.
       */
      private int idTypeCase_ = 0;
      private Object idType_;
      public IdTypeCase
          getIdTypeCase() {
        return IdTypeCase.valueOf(
            idTypeCase_);
      }

      public Builder clearIdType() {
        // Drops whichever alternative is set, leaving both getId and getName at their defaults.
        idTypeCase_ = 0;
        idType_ = null;
        onChanged();
        return this;
      }


      /**
       * Holds a String or a ByteString, converted and cached on demand like the message's field.
       */
      private Object kind_ = "";
      /**
       * <pre>
       * The kind of the entity.
       * </pre>
       *
       * <code>string kind = 1;</code>
       */
      public String getKind() {
        Object ref = kind_;
        if (!(ref instanceof String)) {
          com.google.appengine.repackaged.com.google.protobuf.ByteString bs =
              (com.google.appengine.repackaged.com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          // The decoded String is cached only for valid UTF-8; otherwise the raw bytes are kept as
          // given.
          if (bs.isValidUtf8()) {
            kind_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * The kind of the entity.
       * </pre>
       *
       * <code>string kind = 1;</code>
       */
      public com.google.appengine.repackaged.com.google.protobuf.ByteString
          getKindBytes() {
        Object ref = kind_;
        if (ref instanceof String) {
          com.google.appengine.repackaged.com.google.protobuf.ByteString b = 
              com.google.appengine.repackaged.com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          // The encoded bytes replace the String so later reads of the bytes do not encode again.
          kind_ = b;
          return b;
        } else {
          return (com.google.appengine.repackaged.com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
       * The kind of the entity.
       * </pre>
       *
       * <code>string kind = 1;</code>
       */
      public Builder setKind(
          String value) {
        // Null is rejected before the stored kind is touched.
        if (value == null) {
    throw new NullPointerException();
  }
  
        kind_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The kind of the entity.
       * </pre>
       *
       * <code>string kind = 1;</code>
       */
      public Builder clearKind() {
        
        // Takes the empty string from the default instance, so later writes omit field 1.
        kind_ = getDefaultInstance().getKind();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The kind of the entity.
       * </pre>
       *
       * <code>string kind = 1;</code>
       */
      public Builder setKindBytes(
          com.google.appengine.repackaged.com.google.protobuf.ByteString value) {
        // The bytes are stored without checking UTF-8; getKind decodes them later.
        if (value == null) {
    throw new NullPointerException();
  }
  
        kind_ = value;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The numeric ID of the entity.
       * </pre>
       *
       * <code>int64 id = 2;</code>
       */
      public long getId() {
        if (idTypeCase_ == 2) {
          return (Long) idType_;
        }
        // Returns 0 unless the case is ID.
        return 0L;
      }
      /**
       * <pre>
       * The numeric ID of the entity.
       * </pre>
       *
       * <code>int64 id = 2;</code>
       */
      public Builder setId(long value) {
        // Setting an id switches the shared slot to ID and discards any name.
        idTypeCase_ = 2;
        idType_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The numeric ID of the entity.
       * </pre>
       *
       * <code>int64 id = 2;</code>
       */
      public Builder clearId() {
        // Only an id is cleared; a name already set is left as it is.
        if (idTypeCase_ == 2) {
          idTypeCase_ = 0;
          idType_ = null;
          onChanged();
        }
        return this;
      }

      /**
       * <pre>
       * The name of the entity.
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public String getName() {
        // Starts from the empty string so a builder without a name returns "".
        Object ref = "";
        if (idTypeCase_ == 3) {
          ref = idType_;
        }
        if (!(ref instanceof String)) {
          com.google.appengine.repackaged.com.google.protobuf.ByteString bs =
              (com.google.appengine.repackaged.com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          // Caches the decoded name only in case 3 and only for valid UTF-8, so an id in the
          // shared slot is never replaced.
          if (idTypeCase_ == 3 && bs.isValidUtf8()) {
            idType_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * The name of the entity.
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public com.google.appengine.repackaged.com.google.protobuf.ByteString
          getNameBytes() {
        Object ref = "";
        if (idTypeCase_ == 3) {
          ref = idType_;
        }
        if (ref instanceof String) {
          com.google.appengine.repackaged.com.google.protobuf.ByteString b = 
              com.google.appengine.repackaged.com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          // Stores the encoded bytes only when the slot really holds the name.
          if (idTypeCase_ == 3) {
            idType_ = b;
          }
          return b;
        } else {
          return (com.google.appengine.repackaged.com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
       * The name of the entity.
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public Builder setName(
          String value) {
        // Null is rejected before the case is switched, so a failed call leaves any id in place.
        if (value == null) {
    throw new NullPointerException();
  }
  // Setting a name switches the shared slot to NAME and discards any id.
  idTypeCase_ = 3;
        idType_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * The name of the entity.
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public Builder clearName() {
        // Only a name is cleared; an id already set is left as it is.
        if (idTypeCase_ == 3) {
          idTypeCase_ = 0;
          idType_ = null;
          onChanged();
        }
        return this;
      }
      /**
       * <pre>
       * The name of the entity.
       * </pre>
       *
       * <code>string name = 3;</code>
       */
      public Builder setNameBytes(
          com.google.appengine.repackaged.com.google.protobuf.ByteString value) {
        // Null is rejected first; the bytes are stored without a UTF-8 check, and getName decodes
        // them later.
        if (value == null) {
    throw new NullPointerException();
  }
  idTypeCase_ = 3;
        idType_ = value;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Ignored, since this builder keeps no unknown fields.
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Also ignored, so unknown fields from a merged element are dropped.
        return this;
      }

    }

    /**
     * Shared instance with kind "" and no id or name, compared by identity in toBuilder and
     * mergeFrom.
     */
    private static final PathElement defaultInstance;
    static {
      defaultInstance = new PathElement();
    }

    public static PathElement getDefaultInstance() {
      return defaultInstance;
    }

    public PathElement getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Parser<PathElement> PARSER
        = new AbstractParser<PathElement>() {
      public PathElement parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        try {
          // Runs the streaming constructor, which reads until end of input or an end-group tag.
          return new PathElement(input, extensionRegistry);
        } catch (RuntimeException e) {
          // The constructor wraps protobuf errors in an unchecked exception; unwrapping here gives
          // callers the checked exception with the partial element attached. Any other runtime
          // error passes through unchanged.
          if (e.getCause() instanceof
                  InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
          }
          throw e;
        }
      }
    };

    @Override
    public Parser<PathElement> getParserForType() {
      // Same shared parser instance as the static field.
      return PARSER;
    }

  }

  public static final Parser<Key> PARSER
      = new AbstractParser<Key>() {
    public Key parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      try {
        // Builds the Key straight from the stream; nested elements and partition are read by their
        // own parsers.
        return new Key(input, extensionRegistry);
      } catch (RuntimeException e) {
        // Unwraps the protobuf error thrown from inside the constructor so callers get the checked
        // exception, including the partial Key for recovery.
        if (e.getCause() instanceof
                InvalidProtocolBufferException) {
          throw (InvalidProtocolBufferException) e.getCause();
        }
        throw e;
      }
    }
  };

  @Override
  public Parser<Key> getParserForType() {
    // Same shared parser instance as the static field.
    return PARSER;
  }

}
