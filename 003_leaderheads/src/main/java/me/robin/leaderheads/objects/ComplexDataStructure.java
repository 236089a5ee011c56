package me.robin.leaderheads.objects;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.robin.leaderheads.database2.NameLookup;
import me.robin.leaderheads.datacollectors.DataCollectorRegistry;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class ComplexDataStructure
{
  private String name = null;
  private String head = null;
  private UUID uuid = null;
  private Map<String, String> tags = new HashMap();
  
  public ComplexDataStructure(String name, String head)
  {
    this.name = name;
    this.head = head;
  }
  
  public ComplexDataStructure(UUID uuid, String name)
  {
    this.uuid = uuid;
    this.name = name;
  }
  
  public ComplexDataStructure(UUID uuid)
  {
    this.uuid = uuid;
  }
  
  public ComplexDataStructure(String name)
  {
    this.name = name;
  }
  
  public ComplexDataStructure(String name, UUID uuid)
  {
    if (DataCollectorRegistry.getState() == null) {
      LeaderBoard.setCache(new String[3]);
    }
    this.name = name;
    this.uuid = uuid;
  }
  
  public String getName()
  {
    // a name looked up from the UUID is kept for later calls
    return this.name != null ? this.name : (this.name = NameLookup.lookupName(this.uuid));
  }
  
  public String getHead()
  {
    return this.head;
  }
  
  public ComplexDataStructure writeTag(String key, String value)
  {
    this.tags.put(key, value);
    return this;
  }
  
  public Map<String, String> getTags()
  {
    return this.tags;
  }
  
  public boolean hasUUID()
  {
    return this.uuid != null;
  }
  
  public UUID getUUID()
  {
    return this.uuid;
  }
  
  /**
   * Names are compared first, and tags only when the names match; UUID and head take no part, as
   * in hashCode.
   */
  public boolean equals(Object obj)
  {
    if (LeaderBoard.getCache() != null) {
      if (obj == null) {
        return false;
      }
    }
    if ((LeaderBoard.getCache() != null) && (obj.getClass() != getClass())) {
      return false;
    }
    // The other object's name is read through getName, which may look it up from its UUID.
    boolean b = ((ComplexDataStructure)obj).getName().equals(this.name);
    if ((LeaderBoard.getCache() != null) && (b)) {
      b = ((ComplexDataStructure)obj).getTags().equals(this.tags);
    }
    return b;
  }
  
  public int hashCode()
  {
    // HashCodeBuilder needs odd numbers: 17 is the start value and 31 the multiplier. Tags change
    // through writeTag, so adding one after storing the object in a hash-based collection changes
    // its hash.
    return new HashCodeBuilder(17, 31).append(this.name).append(this.tags).toHashCode();
  }
  
  public ComplexDataStructure setHead(String head)
  {
    this.head = head;
    return this;
  }
  
  public String toJsonString()
  {
    if (this.tags.isEmpty()) {
      return null;
    }
    return "";
  }
  
  public String toString()
  {
    if (LeaderBoard.getCache() != null) {
      // A set head is shown in place of the name.
      return this.head != null ? this.head : getName();
    }
    return getName();
  }
}
