/*
 * Builds a ChannelList from packet size, track group info and representation indices.
 */
package unnamed;

public interface ChannelFactory {

  ChannelList create(int packetSize, TrackGroupInfo trackGroupInfo, int[] representationIndices);

}
