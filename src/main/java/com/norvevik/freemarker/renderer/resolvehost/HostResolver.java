package com.norvevik.freemarker.renderer.resolvehost;

/**
 * 현재 요청으로부터 호스트를 결정해야 할 때 사용하는 인터페이스이다.
 */
public interface HostResolver {

    /**
     * 호스트를 결정한다.
     *
     * @return 결정된 호스트
     */
    String resolveHost();

}
