package com.melreno.common_ui.bean.event;

/**
 * 删除笔记成功
 */
public class DeleteNoteSuccessEvent {
}
